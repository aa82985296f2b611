/*
 * Builds YourTurnPresenter instances for the dependency graph. attach looks up a binding for each
 * constructor parameter by its type key, plus one for the members of BaseFeedPresenter.
 * getDependencies reports these as construction and member-injection dependencies. get then calls
 * the constructor with each binding's value and injects the superclass members. attach must run
 * before get or injectMembers, because until then every binding field is null.
 */
package co.pritanex.interloco.ui.interaction.yourturn;

import co.pritanex.interloco.data.network.api.MagicService;
import co.pritanex.interloco.data.network.api.PokeService;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.feed.BaseFeedPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class YourTurnPresenter$$InjectAdapter extends Binding<YourTurnPresenter> implements Provider<YourTurnPresenter>, MembersInjector<YourTurnPresenter> {
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<TermStore> termStore;
  private Binding<UserStore> userStore;
  private Binding<MomentStore> momentStore;
  private Binding<MagicService> magicService;
  private Binding<PokeService> pokeService;
  /**
   * Resolves to the Item binding contributed by YourTurnModule, so the presenter receives the item
   * the fragment was opened with.
   */
  private Binding<Item> videoItem;
  private Binding<BaseFeedPresenter> supertype;

  public YourTurnPresenter$$InjectAdapter() {
    // The arguments are: provide key, members key, not a singleton, and the class that requires
    // it.
    super("co.pritanex.interloco.ui.interaction.yourturn.YourTurnPresenter", "members/co.pritanex.interloco.ui.interaction.yourturn.YourTurnPresenter", false, YourTurnPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", YourTurnPresenter.class, getClass().getClassLoader());
    termStore = (Binding<TermStore>) linker.requestBinding("co.pritanex.interloco.data.store.TermStore", YourTurnPresenter.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("co.pritanex.interloco.data.store.UserStore", YourTurnPresenter.class, getClass().getClassLoader());
    momentStore = (Binding<MomentStore>) linker.requestBinding("co.pritanex.interloco.data.store.MomentStore", YourTurnPresenter.class, getClass().getClassLoader());
    magicService = (Binding<MagicService>) linker.requestBinding("co.pritanex.interloco.data.network.api.MagicService", YourTurnPresenter.class, getClass().getClassLoader());
    pokeService = (Binding<PokeService>) linker.requestBinding("co.pritanex.interloco.data.network.api.PokeService", YourTurnPresenter.class, getClass().getClassLoader());
    videoItem = (Binding<Item>) linker.requestBinding("co.pritanex.interloco.data.network.api.response.Item", YourTurnPresenter.class, getClass().getClassLoader());
    // The two extra flags ask for a members binding that need not have any injectable members, and
    // mark it as a library binding.
    supertype = (Binding<BaseFeedPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.feed.BaseFeedPresenter", YourTurnPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(rxSubscriptions);
    getBindings.add(termStore);
    getBindings.add(userStore);
    getBindings.add(momentStore);
    getBindings.add(magicService);
    getBindings.add(pokeService);
    getBindings.add(videoItem);
    // Superclass member injection happens after construction, so it is listed apart from the
    // constructor dependencies.
    injectMembersBindings.add(supertype);
  }

  @Override
  public YourTurnPresenter get() {
    // The argument order must match the YourTurnPresenter constructor: subscriptions, term store,
    // user store, moment store, magic service, poke service, item.
    YourTurnPresenter result = new YourTurnPresenter(rxSubscriptions.get(), termStore.get(), userStore.get(), momentStore.get(), magicService.get(), pokeService.get(), videoItem.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(YourTurnPresenter object) {
    // Only superclass members are injected here; YourTurnPresenter itself takes everything through
    // its constructor.
    supertype.injectMembers(object);
  }

}
