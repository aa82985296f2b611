/*
 * Builds a HowSelectionPresenter through its @Inject constructor for the object graph. attach
 * resolves RxSubscriptions, TermStore and the members binding of RxPresenter, and it must run
 * before get. get constructs the presenter with the resolved instances and then injects superclass
 * members, so RxPresenter's injectable fields are filled before the caller sees the object.
 */
package co.pritanex.interloco.ui.nomination.composer.how;

import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class HowSelectionPresenter$$InjectAdapter extends Binding<HowSelectionPresenter> implements Provider<HowSelectionPresenter>, MembersInjector<HowSelectionPresenter> {
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<TermStore> termStore;
  private Binding<RxPresenter> supertype;

  public HowSelectionPresenter$$InjectAdapter() {
    // The false flag makes this binding non-singleton, so every get returns a new presenter.
    super("co.pritanex.interloco.ui.nomination.composer.how.HowSelectionPresenter", "members/co.pritanex.interloco.ui.nomination.composer.how.HowSelectionPresenter", false, HowSelectionPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", HowSelectionPresenter.class, getClass().getClassLoader());
    termStore = (Binding<TermStore>) linker.requestBinding("co.pritanex.interloco.data.store.TermStore", HowSelectionPresenter.class, getClass().getClassLoader());
    // The trailing flags let RxPresenter have no injectable members without failing to link.
    supertype = (Binding<RxPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.mvp.presenter.RxPresenter", HowSelectionPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(rxSubscriptions);
    getBindings.add(termStore);
    // RxPresenter only receives field injection, so its binding is listed as a members dependency.
    injectMembersBindings.add(supertype);
  }

  @Override
  public HowSelectionPresenter get() {
    HowSelectionPresenter result = new HowSelectionPresenter(rxSubscriptions.get(), termStore.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HowSelectionPresenter object) {
    supertype.injectMembers(object);
  }
}
