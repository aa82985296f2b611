/*
 * Builds NominationTermSelectionPresenter instances for a Dagger 1 object graph and fills in their
 * injected members. The linker first calls attach, which resolves one binding for each constructor
 * argument and one for the TermSearchPresenter members. getDependencies then reports those
 * bindings so the graph can be checked. Only after that may get be called: it runs the
 * five-argument constructor and then injectMembers, which delegates to the superclass's members
 * binding.
 */
package co.pritanex.interloco.ui.nomination.composer.term;

import co.pritanex.interloco.data.network.api.MagicService;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.search.term.TermSearchPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider} implementation for
 * {@code co.pritanex.interloco.ui.nomination.composer.term.NominationTermSelectionPresenter}.
 */
public final class NominationTermSelectionPresenter$$InjectAdapter extends Binding<NominationTermSelectionPresenter>
    implements MembersInjector<NominationTermSelectionPresenter>, Provider<NominationTermSelectionPresenter> {
  /**
   * Bindings for the five constructor arguments. They stay null until attach runs, so calling get
   * before attach throws a NullPointerException.
   */
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<TermStore> termStore;
  private Binding<FeedStore> feedStore;
  private Binding<MagicService> magicService;
  private Binding<Avatar> userToNominate;
  /**
   * Members-only binding for TermSearchPresenter. It fills fields declared on the superclass,
   * because this class declares no injected fields of its own.
   */
  private Binding<TermSearchPresenter> supertype;

  public NominationTermSelectionPresenter$$InjectAdapter() {
    // The first key is the provider key and the second is the members key. false marks the binding
    // as not a singleton, so each get builds a new presenter.
    super("co.pritanex.interloco.ui.nomination.composer.term.NominationTermSelectionPresenter", "members/co.pritanex.interloco.ui.nomination.composer.term.NominationTermSelectionPresenter", false, NominationTermSelectionPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", NominationTermSelectionPresenter.class, getClass().getClassLoader());
    termStore = (Binding<TermStore>) linker.requestBinding("co.pritanex.interloco.data.store.TermStore", NominationTermSelectionPresenter.class, getClass().getClassLoader());
    feedStore = (Binding<FeedStore>) linker.requestBinding("co.pritanex.interloco.data.store.FeedStore", NominationTermSelectionPresenter.class, getClass().getClassLoader());
    magicService = (Binding<MagicService>) linker.requestBinding("co.pritanex.interloco.data.network.api.MagicService", NominationTermSelectionPresenter.class, getClass().getClassLoader());
    userToNominate = (Binding<Avatar>) linker.requestBinding("co.pritanex.interloco.data.network.api.model.Avatar", NominationTermSelectionPresenter.class, getClass().getClassLoader());
    // The "members/" prefix asks for field injection only, not construction, because the
    // superclass instance is the object already being built here.
    supertype = (Binding<TermSearchPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.search.term.TermSearchPresenter", NominationTermSelectionPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor dependencies go into getBindings, and the superclass field binding goes into
    // injectMembersBindings.
    getBindings.add(rxSubscriptions);
    getBindings.add(termStore);
    getBindings.add(feedStore);
    getBindings.add(magicService);
    getBindings.add(userToNominate);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NominationTermSelectionPresenter get() {
    // Arguments are resolved in the constructor's parameter order, and each get call may itself
    // build a new object.
    NominationTermSelectionPresenter result = new NominationTermSelectionPresenter(rxSubscriptions.get(), termStore.get(), feedStore.get(), magicService.get(), userToNominate.get());
    // Fields are filled only after construction, so the constructor must not rely on injected
    // fields of TermSearchPresenter.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NominationTermSelectionPresenter object) {
    supertype.injectMembers(object);
  }
}
