/*
 * Provides CollectionFeedPresenter to the object graph. attach resolves bindings for the two
 * constructor arguments and for the members of RxQueryListPresenter, getDependencies reports them,
 * and get constructs the presenter before injecting its inherited fields. attach must run before
 * get or injectMembers, because until then the three binding fields are null.
 */
package co.pritanex.interloco.ui.feed.collections;

import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CollectionFeedPresenter$$InjectAdapter
        extends Binding<CollectionFeedPresenter>
        implements MembersInjector<CollectionFeedPresenter>, Provider<CollectionFeedPresenter> {
    private Binding<RxSubscriptions> rxSubscriptions;
    private Binding<FeedStore> feedStore;
    private Binding<RxQueryListPresenter> supertype;

    public CollectionFeedPresenter$$InjectAdapter() {
    // The first key is used for providing instances and the second for members injection; false
    // marks the presenter as not a singleton.
    super(
    "co.pritanex.interloco.ui.feed.collections.CollectionFeedPresenter",
    "members/co.pritanex.interloco.ui.feed.collections.CollectionFeedPresenter",
    false,
    CollectionFeedPresenter.class);
    }

    @Override
    public void attach(Linker linker) {
        rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding(
        "co.pritanex.interloco.ui.common.RxSubscriptions",
        CollectionFeedPresenter.class, getClass().getClassLoader());
        feedStore = (Binding<FeedStore>) linker.requestBinding(
        "co.pritanex.interloco.data.store.FeedStore",
        CollectionFeedPresenter.class, getClass().getClassLoader());
        // Requested as members-only, with mustHaveInjections false and library true, so a parent
        // class with no @Inject fields is not an error.
        supertype = (Binding<RxQueryListPresenter>) linker.requestBinding(
        "members/co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter",
        CollectionFeedPresenter.class,
        getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
                                Set<Binding<?>> injectMembersBindings) {
        getBindings.add(rxSubscriptions);
        getBindings.add(feedStore);
        // The supertype binding goes in the members set because it only fills fields on an
        // existing instance and never constructs one.
        injectMembersBindings.add(supertype);
    }

    @Override
    public CollectionFeedPresenter get() {
        // Constructor arguments come from their bindings first; inherited fields are injected only
        // after construction.
        CollectionFeedPresenter result = new CollectionFeedPresenter(rxSubscriptions.get(),
                feedStore.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CollectionFeedPresenter object) {
        supertype.injectMembers(object);
    }
}
