/*
 * Lets Dagger create and field-inject SaveVideoIntentService, which gets AskService, MomentService
 * and FileUploadService through package-private fields. attach looks up the three bindings,
 * getDependencies reports them as members dependencies, and injectMembers copies each provided
 * value into its field. get builds the service with its no-argument constructor and then runs the
 * same injection. FileUploadService is requested by its plain class key, so it resolves to its own
 * singleton binding.
 */
package co.pritanex.interloco.network;

import co.pritanex.interloco.network.api.AskService;
import co.pritanex.interloco.network.api.MomentService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representation of becoming a member of the objects graph.
 */
public final class SaveVideoIntentService$$InjectAdapter extends Binding<SaveVideoIntentService>
    implements MembersInjector<SaveVideoIntentService>, Provider<SaveVideoIntentService> {
  private Binding<AskService> mAskService;
  private Binding<MomentService> mMomentService;
  private Binding<FileUploadService> mFileUploadService;

  public SaveVideoIntentService$$InjectAdapter() {
    // false means each get returns a new service object rather than a shared one.
    super("co.pritanex.interloco.network.SaveVideoIntentService", "members/co.pritanex.interloco.network.SaveVideoIntentService", false, SaveVideoIntentService.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mAskService = (Binding<AskService>) linker.requestBinding("co.pritanex.interloco.network.api.AskService", SaveVideoIntentService.class, getClass().getClassLoader());
    mMomentService = (Binding<MomentService>) linker.requestBinding("co.pritanex.interloco.network.api.MomentService", SaveVideoIntentService.class, getClass().getClassLoader());
    mFileUploadService = (Binding<FileUploadService>) linker.requestBinding("co.pritanex.interloco.network.FileUploadService", SaveVideoIntentService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go in the members set because they are injected into fields after construction.
    injectMembersBindings.add(mAskService);
    injectMembersBindings.add(mMomentService);
    injectMembersBindings.add(mFileUploadService);
  }

  @Override
  public SaveVideoIntentService get() {
    SaveVideoIntentService result = new SaveVideoIntentService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SaveVideoIntentService object) {
    // Field assignment order does not matter, since each value comes from its own binding.
    object.mAskService = mAskService.get();
    object.mMomentService = mMomentService.get();
    object.mFileUploadService = mFileUploadService.get();
  }
}
