/*
 * Builds a NominationUserSelectionPresenter through its @Inject constructor when the graph needs
 * one outside the module's provides method. attach resolves the four constructor arguments plus
 * the members binding of RxQueryListPresenter. get then constructs the presenter with the resolved
 * values and runs members injection, so the superclass's injectable fields are set before the
 * instance is returned.
 */
package co.pritanex.interloco.ui.nomination.composer;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NominationUserSelectionPresenter$$InjectAdapter extends Binding<NominationUserSelectionPresenter> implements Provider<NominationUserSelectionPresenter>, MembersInjector<NominationUserSelectionPresenter> {
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<UserStore> userStore;
  private Binding<Term> term;
  private Binding<Avatar> userBeingNominated;
  private Binding<RxQueryListPresenter> supertype;

  public NominationUserSelectionPresenter$$InjectAdapter() {
    // The arguments are the provide key, the members key, a false singleton flag (a new instance
    // on every get) and the class named as the requester.
    super("co.pritanex.interloco.ui.nomination.composer.NominationUserSelectionPresenter", "members/co.pritanex.interloco.ui.nomination.composer.NominationUserSelectionPresenter", false, NominationUserSelectionPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", NominationUserSelectionPresenter.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("co.pritanex.interloco.data.store.UserStore", NominationUserSelectionPresenter.class, getClass().getClassLoader());
    // Term and Avatar are requested by bare type, with no qualifier, so whatever the graph binds
    // for those types is used.
    term = (Binding<Term>) linker.requestBinding("co.pritanex.interloco.data.network.api.model.Term", NominationUserSelectionPresenter.class, getClass().getClassLoader());
    userBeingNominated = (Binding<Avatar>) linker.requestBinding("co.pritanex.interloco.data.network.api.model.Avatar", NominationUserSelectionPresenter.class, getClass().getClassLoader());
    // The trailing flags let the superclass have no injectable members without failing to link.
    supertype = (Binding<RxQueryListPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter", NominationUserSelectionPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(rxSubscriptions);
    getBindings.add(userStore);
    getBindings.add(term);
    getBindings.add(userBeingNominated);
    // The superclass binding goes into the members set because it only fills fields and never
    // constructs an object.
    injectMembersBindings.add(supertype);
  }

  @Override
  public NominationUserSelectionPresenter get() {
    NominationUserSelectionPresenter result = new NominationUserSelectionPresenter(rxSubscriptions.get(), userStore.get(), term.get(), userBeingNominated.get());
    // Members injection follows construction, so superclass fields are unset while the constructor
    // runs.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NominationUserSelectionPresenter object) {
    // Only superclass members are injected, because the presenter declares no @Inject fields of
    // its own.
    supertype.injectMembers(object);
  }
}
