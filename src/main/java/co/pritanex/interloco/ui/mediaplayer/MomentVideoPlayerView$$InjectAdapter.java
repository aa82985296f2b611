/*
 * Injects the fields of a MomentVideoPlayerView from a Dagger 1 object graph. attach asks the
 * Linker for the DataSource binding and for the members binding of CropVideoTextureView.
 * getDependencies reports both as members-injection dependencies. injectMembers then sets
 * mNetworkDataSource and lets the parent-class binding fill the inherited members, so attach must
 * run before injectMembers, since both bindings start null.
 */
package co.pritanex.interloco.ui.mediaplayer;

import com.google.android.exoplayer.upstream.DataSource;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injector for {@link MomentVideoPlayerView}.
 */
public final class MomentVideoPlayerView$$InjectAdapter extends Binding<MomentVideoPlayerView>
        implements MembersInjector<MomentVideoPlayerView> {

    private Binding<DataSource> mNetworkDataSource;
    private Binding<CropVideoTextureView> supertype;

    public MomentVideoPlayerView$$InjectAdapter() {
        // A null provide key means this binding only injects members into an existing view and
        // cannot construct one.
        super(
                null,   // provide key
                "members/co.pritanex.interloco.ui.mediaplayer.MomentVideoPlayerView", // members key
                false,  // singleton
                MomentVideoPlayerView.class // required by
        );
    }

    @Override
    public void attach(final Linker linker) {
        mNetworkDataSource = (Binding<DataSource>) linker.requestBinding("com.google.android.exoplayer.upstream.DataSource",
                MomentVideoPlayerView.class, getClass().getClassLoader());
        // The false argument lets the parent class have no injected members of its own, and true
        // marks the request as a library binding.
        supertype = (Binding<CropVideoTextureView>) linker.requestBinding("members/co.pritanex.interloco.ui.mediaplayer.CropVideoTextureView",
                MomentVideoPlayerView.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(final Set<Binding<?>> getBindings,
                                final Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mNetworkDataSource);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(final MomentVideoPlayerView object) {
        object.mNetworkDataSource = mNetworkDataSource.get();
        // Parent-class members are injected after this class's own field.
        supertype.injectMembers(object);
    }
}
