/*
 * Builds FaveListPresenter for the injection graph. attach looks up a binding for each constructor
 * argument and for the parent class's injectable members, and getDependencies reports them. get
 * constructs the presenter, then injects the inherited members. attach has to run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package co.pritanex.interloco.ui.fave.list;

import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<FaveListPresenter>} from {@link FaveListPresenter}'s {@code @Inject} constructor.
 * <p/>
 * Injected fields will be supplied if requested.
 */
public final class FaveListPresenter$$InjectAdapter extends Binding<FaveListPresenter> implements MembersInjector<FaveListPresenter>, Provider<FaveListPresenter> {
    private Binding<RxSubscriptions> rxSubscriptions;
    private Binding<UserStore> userStore;
    private Binding<String> userId;
    private Binding<Boolean> faves;
    private Binding<RxQueryListPresenter> supertype;

    public FaveListPresenter$$InjectAdapter() {
        super("co.pritanex.interloco.ui.fave.list.FaveListPresenter", "members/co.pritanex.interloco.ui.fave.list.FaveListPresenter", false, FaveListPresenter.class);
    }

    @Override public void attach(Linker linker) {
        rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", FaveListPresenter.class, getClass().getClassLoader());
        userStore = (Binding<UserStore>) linker.requestBinding("co.pritanex.interloco.data.store.UserStore", FaveListPresenter.class, getClass().getClassLoader());
        userId = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=USER_ID)/java.lang.String", FaveListPresenter.class, getClass().getClassLoader());
        faves = (Binding<Boolean>) linker.requestBinding("@javax.inject.Named(value=BOOLEAN)/java.lang.Boolean", FaveListPresenter.class, getClass().getClassLoader());
        // Only fields of the parent class are needed, so this uses a members/ key rather than a
        // type key.
        supertype = (Binding<RxQueryListPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter", FaveListPresenter.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(rxSubscriptions);
        getBindings.add(userStore);
        getBindings.add(userId);
        getBindings.add(faves);
        // The parent members binding is listed apart from the get bindings because it is applied
        // to an existing object, not used to build one.
        injectMembersBindings.add(supertype);
    }

    @Override public FaveListPresenter get() {
        // Arguments follow the constructor's order. faves.get() is unboxed to the boolean
        // parameter, so a null Boolean from the module would throw here.
        FaveListPresenter result = new FaveListPresenter(rxSubscriptions.get(), userStore.get(), userId.get(), faves.get());
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(FaveListPresenter object) {
        // Fills the fields declared on RxQueryListPresenter; FaveListPresenter declares no
        // injected fields of its own.
        supertype.injectMembers(object);
    }
}
