/*
 * Builds TermPageFeedPresenter for Dagger through constructor injection. attach looks up a binding
 * for each of the seven constructor arguments and for the BaseFeedPresenter members.
 * getDependencies reports the seven as get dependencies and the superclass as a members
 * dependency. get passes their values to the constructor in order and then lets the superclass
 * binding fill any injected fields.
 */
package co.pritanex.interloco.ui.feed.termpage;

import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.FeedStore;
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

public final class TermPageFeedPresenter$$InjectAdapter extends Binding<TermPageFeedPresenter> implements MembersInjector<TermPageFeedPresenter>, Provider<TermPageFeedPresenter> {
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<TermStore> termStore;
  private Binding<UserStore> userStore;
  private Binding<MomentStore> momentStore;
  private Binding<FeedStore> feedStore;
  private Binding<Item> item;
  private Binding<String> collectionId;
  private Binding<BaseFeedPresenter> supertype;

  public TermPageFeedPresenter$$InjectAdapter() {
    // The type key and the "members/" key; false marks the presenter as not a singleton, so each
    // get builds a new one.
    super("co.pritanex.interloco.ui.feed.termpage.TermPageFeedPresenter", "members/co.pritanex.interloco.ui.feed.termpage.TermPageFeedPresenter", false, TermPageFeedPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    rxSubscriptions = (Binding<RxSubscriptions>)linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", TermPageFeedPresenter.class, getClass().getClassLoader());
    termStore = (Binding<TermStore>)linker.requestBinding("co.pritanex.interloco.data.store.TermStore", TermPageFeedPresenter.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>)linker.requestBinding("co.pritanex.interloco.data.store.UserStore", TermPageFeedPresenter.class, getClass().getClassLoader());
    momentStore = (Binding<MomentStore>)linker.requestBinding("co.pritanex.interloco.data.store.MomentStore", TermPageFeedPresenter.class, getClass().getClassLoader());
    feedStore = (Binding<FeedStore>)linker.requestBinding("co.pritanex.interloco.data.store.FeedStore", TermPageFeedPresenter.class, getClass().getClassLoader());
    // The named key matches the Item binding that TermPageFeedModule contributes.
    item = (Binding<Item>)linker.requestBinding("@javax.inject.Named(value=ITEM)/co.pritanex.interloco.data.network.api.response.Item", TermPageFeedPresenter.class, getClass().getClassLoader());
    // This unqualified String key resolves to the module's collection id.
    collectionId = (Binding<String>)linker.requestBinding("java.lang.String", TermPageFeedPresenter.class, getClass().getClassLoader());
    // Only the superclass's field injection is requested here, not a way to construct a
    // BaseFeedPresenter.
    supertype = (Binding<BaseFeedPresenter>)linker.requestBinding("members/co.pritanex.interloco.ui.feed.BaseFeedPresenter", TermPageFeedPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments belong in getBindings; the superclass fields go in the members set.
    getBindings.add(rxSubscriptions);
    getBindings.add(termStore);
    getBindings.add(userStore);
    getBindings.add(momentStore);
    getBindings.add(feedStore);
    getBindings.add(item);
    getBindings.add(collectionId);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TermPageFeedPresenter get() {
    // Arguments are passed in the constructor's parameter order, so reordering those parameters
    // requires reordering this call.
    TermPageFeedPresenter result = new TermPageFeedPresenter(rxSubscriptions.get(), termStore.get(), userStore.get(), momentStore.get(), feedStore.get(), item.get(), collectionId.get());
    // Superclass fields are injected after construction, so they are not yet set while the
    // constructor runs.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TermPageFeedPresenter object) {
    // The presenter has no injected fields of its own, only the superclass's.
    supertype.injectMembers(object);
  }

}
