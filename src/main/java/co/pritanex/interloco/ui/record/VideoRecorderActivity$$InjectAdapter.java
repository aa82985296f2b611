/*
 * Dagger binding for VideoRecorderActivity. attach looks up the TermStore binding and the
 * RxActivity members binding, and getDependencies reports both as members-injection dependencies.
 * injectMembers fills mTermStore and then lets the RxActivity binding fill the inherited fields.
 * attach must run before get or injectMembers, because both read the bindings it stores.
 */
package co.pritanex.interloco.ui.record;

import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.ui.common.activity.RxActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class VideoRecorderActivity$$InjectAdapter extends Binding<VideoRecorderActivity> implements MembersInjector<VideoRecorderActivity>, Provider<VideoRecorderActivity> {
  private Binding<TermStore> mTermStore;
  private Binding<RxActivity> supertype;

  public VideoRecorderActivity$$InjectAdapter() {
    super("co.pritanex.interloco.ui.record.VideoRecorderActivity", "members/co.pritanex.interloco.ui.record.VideoRecorderActivity", false, VideoRecorderActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mTermStore = (Binding<TermStore>) linker.requestBinding("co.pritanex.interloco.data.store.TermStore", VideoRecorderActivity.class, getClass().getClassLoader());
    supertype = (Binding<RxActivity>) linker.requestBinding("members/co.pritanex.interloco.ui.common.activity.RxActivity", VideoRecorderActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mTermStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public VideoRecorderActivity get() {
    VideoRecorderActivity result = new VideoRecorderActivity();
    // get builds the activity with its no-argument constructor and then goes through the same
    // member injection as an activity the platform creates.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VideoRecorderActivity object) {
    object.mTermStore = mTermStore.get();
    // The supertype is injected after the activity's own field, so every path that injects this
    // activity also fills RxActivity's fields.
    supertype.injectMembers(object);
  }

}
