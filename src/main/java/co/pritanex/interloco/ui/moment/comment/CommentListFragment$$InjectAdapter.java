/*
 * Supplies and fills CommentListFragment instances for Dagger's object graph. attach looks up
 * bindings for the moment store, the comment service and RxFragment's members, getDependencies
 * reports them, and get or injectMembers then use them. attach must run before get or
 * injectMembers, because the three binding fields stay null until it does.
 */
package co.pritanex.interloco.ui.moment.comment;

import co.pritanex.interloco.data.network.api.CommentService;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.ui.common.fragments.RxFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} inject adapter for {@link CommentListFragment}.
 *
 * @see CommentListFragment
 */
public final class CommentListFragment$$InjectAdapter extends Binding<CommentListFragment>
        implements MembersInjector<CommentListFragment>, Provider<CommentListFragment> {
    private Binding<MomentStore> mMomentStore;
    private Binding<CommentService> mCommentService;
    private Binding<RxFragment> supertype;

    public CommentListFragment$$InjectAdapter() {
        // The first key is used to provide instances and the "members/" key to inject members. The
        // false flag marks the binding as not a singleton, so each get call builds a new fragment.
        super("co.pritanex.interloco.ui.moment.comment.CommentListFragment", "members/co.pritanex.interloco.ui.moment.comment.CommentListFragment", false, CommentListFragment.class);
    }

    @Override public void attach(Linker linker) {
        mMomentStore = (Binding<MomentStore>) linker.requestBinding("co.pritanex.interloco.data.store.MomentStore", CommentListFragment.class, getClass().getClassLoader());
        mCommentService = (Binding<CommentService>) linker.requestBinding("co.pritanex.interloco.data.network.api.CommentService", CommentListFragment.class, getClass().getClassLoader());
        // This is requested under RxFragment's members key, so it fills the fields RxFragment
        // itself declares rather than providing an RxFragment instance.
        supertype = (Binding<RxFragment>) linker.requestBinding("members/co.pritanex.interloco.ui.common.fragments.RxFragment", CommentListFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three go into the member-injection set and none into the provision set, because get
        // builds the fragment with its no-argument constructor and needs only member injection.
        injectMembersBindings.add(mMomentStore);
        injectMembersBindings.add(mCommentService);
        injectMembersBindings.add(supertype);
    }

    @Override public CommentListFragment get() {
        CommentListFragment result = new CommentListFragment();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(CommentListFragment object) {
        object.mMomentStore = mMomentStore.get();
        object.mCommentService = mCommentService.get();
        // The two fields of this class are set first, and the supertype's fields are filled
        // afterwards.
        supertype.injectMembers(object);
    }

}
