/*
 * Builds TermPageFeedActivity for Dagger and fills its injected field. attach resolves the needed
 * bindings through the Linker, and getDependencies reports them to the graph. injectMembers sets
 * the ShareService field and then hands the object to the RxActivity members binding. get creates
 * an instance with the no-argument constructor and runs that same injection.
 */
package co.pritanex.interloco.ui.feed.termpage;

import co.pritanex.interloco.data.network.api.ShareService;
import co.pritanex.interloco.ui.common.activity.RxActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TermPageFeedActivity$$InjectAdapter extends Binding<TermPageFeedActivity> implements MembersInjector<TermPageFeedActivity>, Provider<TermPageFeedActivity> {
  private Binding<ShareService> mShareService;
  private Binding<RxActivity> supertype;

  public TermPageFeedActivity$$InjectAdapter() {
    // The first key names the provided type, and the "members/" key is used for field injection;
    // false marks the binding as not a singleton.
    super("co.pritanex.interloco.ui.feed.termpage.TermPageFeedActivity", "members/co.pritanex.interloco.ui.feed.termpage.TermPageFeedActivity", false, TermPageFeedActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mShareService = (Binding<ShareService>)linker.requestBinding("co.pritanex.interloco.data.network.api.ShareService", TermPageFeedActivity.class, getClass().getClassLoader());
    // The "members/" key asks only for the superclass's field injection, not for a way to
    // construct an RxActivity.
    supertype = (Binding<RxActivity>)linker.requestBinding("members/co.pritanex.interloco.ui.common.activity.RxActivity", TermPageFeedActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go into the members set because the activity gets only field injection and no
    // constructor arguments.
    injectMembersBindings.add(mShareService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TermPageFeedActivity get() {
    TermPageFeedActivity result = new TermPageFeedActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TermPageFeedActivity object) {
    // The activity's own field is set before the superclass fields are injected.
    object.mShareService = mShareService.get();
    supertype.injectMembers(object);
  }

}
