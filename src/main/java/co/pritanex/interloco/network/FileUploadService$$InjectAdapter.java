/*
 * Lets Dagger construct FileUploadService from a single Scheduler qualified with
 * @Named("subscribeOn"). The adapter has no members-injection step because the class has no
 * injected fields.
 */
package co.pritanex.interloco.network;

import rx.Scheduler;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representation of becoming a member of the objects graph.
 */
public final class FileUploadService$$InjectAdapter extends Binding<FileUploadService>
    implements Provider<FileUploadService> {
  private Binding<Scheduler> subscribeOn;

  public FileUploadService$$InjectAdapter() {
    super("co.pritanex.interloco.network.FileUploadService", "members/co.pritanex.interloco.network.FileUploadService", true, FileUploadService.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key includes the qualifier, so only a Scheduler bound under that exact name satisfies
    // it, not an unqualified one.
    subscribeOn = (Binding<Scheduler>) linker.requestBinding("@javax.inject.Named(value=subscribeOn)/rx.Scheduler", FileUploadService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(subscribeOn);
  }

  @Override
  public FileUploadService get() {
    // With a true singleton flag, the graph keeps the instance this returns.
    return new FileUploadService(subscribeOn.get());
  }
}
