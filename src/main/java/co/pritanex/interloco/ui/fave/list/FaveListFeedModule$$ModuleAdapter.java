/*
 * Registers this module's two provider methods with the injection graph. getBindings adds one
 * binding per method, each keyed by the qualified type string that consumers request. Each binding
 * class keeps the module instance and calls its method on every get(), so values come straight
 * from the module's fields.
 */
package co.pritanex.interloco.ui.fave.list;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link FaveListFeedModule}.
 */
public final class FaveListFeedModule$$ModuleAdapter extends ModuleAdapter<FaveListFeedModule> {
    /**
     * Lists the members keys of the two classes this module may inject; the empty arrays mean it
     * has no static injections and no included modules.
     */
    private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.fave.list.FaveListFragment", "members/co.pritanex.interloco.ui.fave.list.FaveListPresenter", };
    private static final Class<?>[] STATIC_INJECTIONS = {};
    private static final Class<?>[] INCLUDES = {};

    public FaveListFeedModule$$ModuleAdapter() {
        super(FaveListFeedModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
    }

    @Override public void getBindings(BindingsGroup map, FaveListFeedModule module) {
        // These keys must equal the strings that FaveListPresenter$$InjectAdapter requests; if
        // they differ, the named String or Boolean is left unbound.
        map.contributeProvidesBinding("@javax.inject.Named(value=USER_ID)/java.lang.String", new ProvidesUserIdProvidesAdapter(module));
        map.contributeProvidesBinding("@javax.inject.Named(value=BOOLEAN)/java.lang.Boolean", new ProvidesFavesProvidesAdapter(module));
    }

    /**
     * A {@code Provides} method binding for {@link FaveListFeedModule#providesUserId()}.
     */
    public static final class ProvidesUserIdProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
        private final FaveListFeedModule module;

        public ProvidesUserIdProvidesAdapter(FaveListFeedModule module) {
            // The false argument marks the binding as not a singleton, so get() calls the module
            // method each time. The class and method names identify where the value comes from.
            super("@javax.inject.Named(value=USER_ID)/java.lang.String", false, "co.pritanex.interloco.ui.fave.list.FaveListFeedModule", "providesUserId");
            this.module = module;
            setLibrary(false);
        }

        @Override public String get() {
            return module.providesUserId();
        }
    }

    /**
     * A {@code Provides} method binding for {@link FaveListFeedModule#providesFaves()}.
     */
    public static final class ProvidesFavesProvidesAdapter extends ProvidesBinding<Boolean> implements Provider<Boolean> {
        private final FaveListFeedModule module;

        public ProvidesFavesProvidesAdapter(FaveListFeedModule module) {
            // Same key as the one registered in getBindings for the BOOLEAN name; the two strings
            // have to stay identical.
            super("@javax.inject.Named(value=BOOLEAN)/java.lang.Boolean", false, "co.pritanex.interloco.ui.fave.list.FaveListFeedModule", "providesFaves");
            this.module = module;
            setLibrary(false);
        }

        @Override public Boolean get() {
            return module.providesFaves();
        }
    }
}
