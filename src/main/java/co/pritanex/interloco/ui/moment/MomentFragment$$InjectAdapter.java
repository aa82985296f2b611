/*
 * Builds and injects MomentFragment for Dagger. attach looks up the MomentStore binding and
 * RxFragment's members binding. getDependencies reports both as member-injection dependencies. get
 * builds a fragment with the no-argument constructor and then runs injectMembers. attach must run
 * before get or injectMembers, because both bindings are null until then.
 */
package co.pritanex.interloco.ui.moment;

import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.ui.common.fragments.RxFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MomentFragment$$InjectAdapter
        extends Binding<MomentFragment>
        implements MembersInjector<MomentFragment>, Provider<MomentFragment> {
    private Binding<MomentStore> mMomentStore;
    private Binding<RxFragment> supertype;

    public MomentFragment$$InjectAdapter() {
        // The first key provides instances and the "members/" key injects fields into an existing
        // fragment; false means no singleton, so each get call builds a new fragment.
        super("co.pritanex.interloco.ui.moment.MomentFragment", "members/co.pritanex.interloco.ui.moment.MomentFragment", false, MomentFragment.class);
    }

    @Override
    public final void attach(Linker linker) {
        mMomentStore = (Binding<MomentStore>) linker.requestBinding("co.pritanex.interloco.data.store.MomentStore", MomentFragment.class, getClass().getClassLoader());
        // RxFragment is requested by its members key so that injectMembers can fill the
        // superclass's own injected fields too.
        supertype = (Binding<RxFragment>) linker.requestBinding("members/co.pritanex.interloco.ui.common.fragments.RxFragment", MomentFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mMomentStore);
        injectMembersBindings.add(supertype);
    }

    @Override
    public final MomentFragment get() {
        MomentFragment result = new MomentFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public final void injectMembers(MomentFragment object) {
        // This class's field is set first, then the supertype binding injects the fields inherited
        // from RxFragment.
        object.mMomentStore = mMomentStore.get();
        supertype.injectMembers(object);
    }

}
