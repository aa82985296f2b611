/*
 * Dagger 1 binding that builds FaveAvatarPresenter. attach resolves bindings for the two
 * constructor arguments and for the members of the RxPresenter superclass, and getDependencies
 * reports them to the graph. get calls the constructor, then injects the superclass members.
 * attach must run before get or injectMembers, since the binding fields are null until then.
 */
package co.pritanex.interloco.ui.fave;

import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for {@link FaveAvatarPresenter}'s members.
 * 
 * This class acts as a {@link Provider} and an {@link MembersInjector}.
 */
public final class FaveAvatarPresenter$$InjectAdapter extends Binding<FaveAvatarPresenter> implements MembersInjector<FaveAvatarPresenter>, Provider<FaveAvatarPresenter> {

	private Binding<RxSubscriptions> rxSubscriptions;
	
	private Binding<UserStore> userStore;

    private Binding<RxPresenter> supertype;

	/** Creates a new binding to {@link FaveAvatarPresenter}'s members. */
	public FaveAvatarPresenter$$InjectAdapter() {
		// The first key is used to provide instances and the second for members injection;
		// NOT_SINGLETON means each get() builds a new presenter.
		super("co.pritanex.interloco.ui.fave.FaveAvatarPresenter", "members/co.pritanex.interloco.ui.fave.FaveAvatarPresenter", NOT_SINGLETON, FaveAvatarPresenter.class);
	}

	/** {@inheritDoc} */
    @SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
        rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", FaveAvatarPresenter.class, getClass().getClassLoader());
        userStore = (Binding<UserStore>) linker.requestBinding("co.pritanex.interloco.data.store.UserStore", FaveAvatarPresenter.class, getClass().getClassLoader());
        // The "members/" key asks only for the superclass's field injection, not for a provider of
        // RxPresenter.
        supertype = (Binding<RxPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.mvp.presenter.RxPresenter", FaveAvatarPresenter.class, getClass().getClassLoader(), false, true);
    }

	/** {@inheritDoc} */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(rxSubscriptions);
        getBindings.add(userStore);
        // The superclass binding is only used to inject members, never through get, so it goes in
        // the second set.
        injectMembersBindings.add(supertype);
    }

	/** {@inheritDoc} */
	@Override
	public FaveAvatarPresenter get() {
	    FaveAvatarPresenter result = new FaveAvatarPresenter(rxSubscriptions.get(), userStore.get());
        injectMembers(result);
        return result;
    }

	/** {@inheritDoc} */
    @Override
    public void injectMembers(FaveAvatarPresenter object) {
        // FaveAvatarPresenter declares no injected fields of its own, so members injection only
        // delegates to the superclass.
        supertype.injectMembers(object);
    }

}
