/*
 * Builds ProfilePresenter instances for the Dagger 1 object graph and fills in the fields it
 * inherits from BaseFeedPresenter. The linker calls attach first to look up one binding per
 * constructor argument plus one for the superclass members, and getDependencies reports those
 * bindings so the graph can check and link them. After that, get() constructs the presenter from
 * the bindings' current values and injectMembers hands the new object to the superclass binding.
 * Every Binding field stays null until attach has run, so get and injectMembers depend on that
 * order.
 */
package co.pritanex.interloco.ui.profile;

import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.data.store.ProfileStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.feed.BaseFeedPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Maps out the dependencies required for {@link ProfilePresenter}.
 */
public final class ProfilePresenter$$InjectAdapter extends Binding<ProfilePresenter>
        implements Provider<ProfilePresenter>, MembersInjector<ProfilePresenter> {
    private Binding<RxSubscriptions> rxSubscriptions;
    private Binding<String> userId;
    private Binding<TermStore> termStore;
    private Binding<UserStore> userStore;
    private Binding<MomentStore> momentStore;
    private Binding<ProfileStore> profileStore;
    private Binding<FeedStore> feedStore;
    private Binding<BaseFeedPresenter> supertype;

    public ProfilePresenter$$InjectAdapter() {
        // The first key is the one used to provide instances and the second is the key for
        // members-only injection, both built from the presenter's class name. The boolean marks
        // the binding as not a singleton, so each get() call builds a new presenter.
        super("co.pritanex.interloco.ui.profile.ProfilePresenter", "members/co.pritanex.interloco.ui.profile.ProfilePresenter", false, ProfilePresenter.class);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", ProfilePresenter.class, getClass().getClassLoader());
        // The key carries the Named qualifier. Only a String bound under USER_ID satisfies it, not
        // any plain String in the graph.
        userId = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=USER_ID)/java.lang.String", ProfilePresenter.class, getClass().getClassLoader());
        termStore = (Binding<TermStore>) linker.requestBinding("co.pritanex.interloco.data.store.TermStore", ProfilePresenter.class, getClass().getClassLoader());
        userStore = (Binding<UserStore>) linker.requestBinding("co.pritanex.interloco.data.store.UserStore", ProfilePresenter.class, getClass().getClassLoader());
        momentStore = (Binding<MomentStore>) linker.requestBinding("co.pritanex.interloco.data.store.MomentStore", ProfilePresenter.class, getClass().getClassLoader());
        profileStore = (Binding<ProfileStore>) linker.requestBinding("co.pritanex.interloco.data.store.ProfileStore", ProfilePresenter.class, getClass().getClassLoader());
        feedStore = (Binding<FeedStore>) linker.requestBinding("co.pritanex.interloco.data.store.FeedStore", ProfilePresenter.class, getClass().getClassLoader());
        // This binding uses the members/ key, so it injects BaseFeedPresenter's fields into an
        // object that already exists and does not construct one. It is also requested with the two
        // extra flags that the other lookups leave at their defaults.
        supertype = (Binding<BaseFeedPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.feed.BaseFeedPresenter", ProfilePresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Constructor arguments go into getBindings because get() needs them. The superclass binding
     * goes into injectMembersBindings because it is only used to inject fields.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(rxSubscriptions);
        getBindings.add(userId);
        getBindings.add(termStore);
        getBindings.add(userStore);
        getBindings.add(momentStore);
        getBindings.add(profileStore);
        getBindings.add(feedStore);
        injectMembersBindings.add(supertype);
    }

    @Override public ProfilePresenter get() {
        // The arguments are fetched in the same order as the parameters of the @Inject
        // constructor: subscriptions, user id, then the term, user, moment, profile and feed
        // stores. If the constructor's parameters change, this list and attach must change with
        // it.
        ProfilePresenter result = new ProfilePresenter(rxSubscriptions.get(), userId.get(), termStore.get(), userStore.get(), momentStore.get(), profileStore.get(), feedStore.get());
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(ProfilePresenter object) {
        supertype.injectMembers(object);
    }
}
