/*
 * Dagger binding that builds ExploreFeedPresenter. attach asks the linker for the three
 * constructor dependencies and for member injection of RxQueryListPresenter. getDependencies
 * reports those bindings to the graph. get calls the constructor with their values and then runs
 * member injection. The binding fields stay null until attach has run, so attach must come before
 * get or injectMembers.
 */
package co.pritanex.interloco.ui.feed.explore;

import co.pritanex.interloco.data.store.CollectionStore;
import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExploreFeedPresenter$$InjectAdapter extends Binding<ExploreFeedPresenter> implements MembersInjector<ExploreFeedPresenter>, Provider<ExploreFeedPresenter> {
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<FeedStore> feedStore;
  private Binding<CollectionStore> collectionStore;
  private Binding<RxQueryListPresenter> supertype;

  public ExploreFeedPresenter$$InjectAdapter() {
    super("co.pritanex.interloco.ui.feed.explore.ExploreFeedPresenter", "members/co.pritanex.interloco.ui.feed.explore.ExploreFeedPresenter", false, ExploreFeedPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", ExploreFeedPresenter.class, getClass().getClassLoader());
    feedStore = (Binding<FeedStore>) linker.requestBinding("co.pritanex.interloco.data.store.FeedStore", ExploreFeedPresenter.class, getClass().getClassLoader());
    collectionStore = (Binding<CollectionStore>) linker.requestBinding("co.pritanex.interloco.data.store.CollectionStore", ExploreFeedPresenter.class, getClass().getClassLoader());
    // The members/ key asks only for field injection of the superclass, not for a provider of it.
    supertype = (Binding<RxQueryListPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter", ExploreFeedPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go into getBindings and superclass fields into injectMembersBindings,
    // so the graph can check both before get is used.
    getBindings.add(rxSubscriptions);
    getBindings.add(feedStore);
    getBindings.add(collectionStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ExploreFeedPresenter get() {
    // Arguments are read in the order of ExploreFeedPresenter's constructor. Member injection runs
    // afterwards, so superclass fields are set on the finished object.
    ExploreFeedPresenter result = new ExploreFeedPresenter(rxSubscriptions.get(), feedStore.get(), collectionStore.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ExploreFeedPresenter object) {
    supertype.injectMembers(object);
  }
}
