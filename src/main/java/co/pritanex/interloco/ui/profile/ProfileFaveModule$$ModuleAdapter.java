package co.pritanex.interloco.ui.profile;

import dagger.internal.ModuleAdapter;

/**
 * A manifestation of {@code @Provides} methods on {@code ProfileFaveModule}. Contains a binding for
 * each {@code @Provides} method, and can be used to {@linkplain #getBindings resolve, inject} or
 * {@linkplain #injectStatics initialize} bindings.
 */
public final class ProfileFaveModule$$ModuleAdapter extends ModuleAdapter<ProfileFaveModule> {
    /**
     * The "members/" keys make these two classes entry points for field injection.
     */
    private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.profile.FaveButton", "members/co.pritanex.interloco.ui.fave.FaveAvatarPresenter", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public ProfileFaveModule$$ModuleAdapter() {
        // The flags match @Module: no overrides, incomplete, not a library. There are no includes
        // or static injections.
        super(ProfileFaveModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
    }

    @Override
    public ProfileFaveModule newModule() {
        // The module declares no @Provides methods, so this instance contributes no bindings of
        // its own.
        return new ProfileFaveModule();
    }
}
