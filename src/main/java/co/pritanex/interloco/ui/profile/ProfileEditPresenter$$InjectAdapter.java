/*
 * Dagger binding that creates and member-injects ProfileEditPresenter instances without
 * reflection. attach looks up, by key string, the three constructor dependencies and the members
 * binding for RxPresenter. getDependencies reports these to the graph, and get combines them into
 * a new presenter. attach must run before get or injectMembers, because the binding fields stay
 * null until then.
 */
package co.pritanex.interloco.ui.profile;

import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.data.store.ProfileStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifestation of the {@code @Inject} annotations on the {@code ProfileEditPresenter}
 * constructor. Rather than reflectively invoking this constructor, we generate this code at
 * compile time and the chain of {@code Binding} instances that it creates on our behalf allows us
 * to construct object graphs compile-time.
 */
public final class ProfileEditPresenter$$InjectAdapter extends Binding<ProfileEditPresenter>
        implements MembersInjector<ProfileEditPresenter>, Provider<ProfileEditPresenter> {
    private Binding<RxSubscriptions> rxSubscriptions;
    private Binding<ProfileStore> profileStore;
    private Binding<Profile> profile;
    private Binding<RxPresenter> supertype;

    public ProfileEditPresenter$$InjectAdapter() {
        // Passes the provide key, the members key, singleton set to false and the requiring class,
        // so each get builds a fresh presenter.
        super("co.pritanex.interloco.ui.profile.ProfileEditPresenter", "members/co.pritanex.interloco.ui.profile.ProfileEditPresenter", false, ProfileEditPresenter.class);
    }

    @Override
    public void attach(Linker linker) {
        rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", ProfileEditPresenter.class, getClass().getClassLoader());
        profileStore = (Binding<ProfileStore>) linker.requestBinding("co.pritanex.interloco.data.store.ProfileStore", ProfileEditPresenter.class, getClass().getClassLoader());
        // The key carries the Named qualifier, so only a Profile bound under the name PROFILE
        // satisfies this constructor argument.
        profile = (Binding<Profile>) linker.requestBinding("@javax.inject.Named(value=PROFILE)/co.pritanex.interloco.data.network.api.model.Profile", ProfileEditPresenter.class, getClass().getClassLoader());
        // This is a members key rather than a provide key, because it is used only to fill the
        // fields RxPresenter declares, never to construct an RxPresenter.
        supertype = (Binding<RxPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.mvp.presenter.RxPresenter", ProfileEditPresenter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Constructor arguments are reported as get-dependencies, while the supertype binding is
        // needed only when members are injected.
        getBindings.add(rxSubscriptions);
        getBindings.add(profileStore);
        getBindings.add(profile);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ProfileEditPresenter get() {
        ProfileEditPresenter result = new ProfileEditPresenter(rxSubscriptions.get(), profileStore.get(), profile.get());
        // Member injection runs after construction, so any fields RxPresenter injects are set
        // before the caller receives the presenter.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ProfileEditPresenter object) {
        supertype.injectMembers(object);
    }

}
