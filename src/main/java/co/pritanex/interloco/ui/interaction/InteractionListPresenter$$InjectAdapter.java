/*
 * Injection binding that builds InteractionListPresenter. attach asks the linker for bindings of
 * RxSubscriptions, InteractionStore and PokeService, plus the members binding of
 * RxQueryListPresenter. getDependencies reports these bindings. get calls the constructor with the
 * three resolved values and then injects the superclass fields. attach must therefore run before
 * get or injectMembers.
 */
package co.pritanex.interloco.ui.interaction;

import co.pritanex.interloco.data.network.api.PokeService;
import co.pritanex.interloco.data.store.InteractionStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class InteractionListPresenter$$InjectAdapter extends Binding<InteractionListPresenter> implements MembersInjector<InteractionListPresenter>, Provider<InteractionListPresenter> {
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<InteractionStore> interactionStore;
  private Binding<PokeService> pokeService;
  private Binding<RxQueryListPresenter> supertype;

  public InteractionListPresenter$$InjectAdapter() {
    // The first key is used to provide instances and the second to inject members; false marks the
    // binding as not a singleton.
    super("co.pritanex.interloco.ui.interaction.InteractionListPresenter", "members/co.pritanex.interloco.ui.interaction.InteractionListPresenter", false, InteractionListPresenter.class);
  }

  @Override public void attach(Linker linker) {
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", InteractionListPresenter.class, getClass().getClassLoader());
    interactionStore = (Binding<InteractionStore>) linker.requestBinding("co.pritanex.interloco.data.store.InteractionStore", InteractionListPresenter.class, getClass().getClassLoader());
    pokeService = (Binding<PokeService>) linker.requestBinding("co.pritanex.interloco.data.network.api.PokeService", InteractionListPresenter.class, getClass().getClassLoader());
    // The superclass is requested by its members key, so only its field injection is used, never a
    // constructor.
    supertype = (Binding<RxQueryListPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter", InteractionListPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(rxSubscriptions);
    getBindings.add(interactionStore);
    getBindings.add(pokeService);
    // Constructor arguments go into the get set; the superclass goes into the members set because
    // it only injects fields.
    injectMembersBindings.add(supertype);
  }

  @Override public InteractionListPresenter get() {
    InteractionListPresenter result = new InteractionListPresenter(rxSubscriptions.get(), interactionStore.get(), pokeService.get());
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(InteractionListPresenter object) {
    supertype.injectMembers(object);
  }
}
