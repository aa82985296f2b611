/*
 * Connects TermViewerPagerActivity to Dagger's object graph. attach asks the Linker for bindings
 * of TermStore, ShareService and the RxActivity members binding, and getDependencies reports all
 * three as members-injection dependencies. get builds a new activity and hands it to
 * injectMembers, which sets the two fields and then lets the supertype binding inject the
 * inherited members. attach has to run before get or injectMembers, because the binding fields
 * stay null until it does.
 */
package co.pritanex.interloco.ui.term;

import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.network.api.ShareService;
import co.pritanex.interloco.ui.common.activity.RxActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TermViewerPagerActivity$$InjectAdapter extends Binding<TermViewerPagerActivity> implements MembersInjector<TermViewerPagerActivity>, Provider<TermViewerPagerActivity> {
  private Binding<TermStore> mTermStore;
  private Binding<ShareService> mShareService;
  private Binding<RxActivity> supertype;

  public TermViewerPagerActivity$$InjectAdapter() {
    // Passes the provide key, then the members key, then false so the binding is not a singleton.
    super("co.pritanex.interloco.ui.term.TermViewerPagerActivity", "members/co.pritanex.interloco.ui.term.TermViewerPagerActivity", false, TermViewerPagerActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mTermStore = (Binding<TermStore>) linker.requestBinding("co.pritanex.interloco.data.store.TermStore", TermViewerPagerActivity.class, getClass().getClassLoader());
    mShareService = (Binding<ShareService>) linker.requestBinding("co.pritanex.interloco.network.api.ShareService", TermViewerPagerActivity.class, getClass().getClassLoader());
    // The trailing false and true ask for a members binding of RxActivity that may have no
    // injections of its own and is treated as a library binding.
    supertype = (Binding<RxActivity>) linker.requestBinding("members/co.pritanex.interloco.ui.common.activity.RxActivity", TermViewerPagerActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mTermStore);
    injectMembersBindings.add(mShareService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TermViewerPagerActivity get() {
    TermViewerPagerActivity result = new TermViewerPagerActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TermViewerPagerActivity object) {
    object.mTermStore = mTermStore.get();
    object.mShareService = mShareService.get();
    // Injecting the supertype last fills RxActivity's own injected members on the same object.
    supertype.injectMembers(object);
  }

}
