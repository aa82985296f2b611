/*
 * Registers with Dagger's runtime the single binding that AskCommentListModule provides, so a
 * graph holding that module can build an AskCommentListPresenter. getBindings contributes a
 * ProvidePresenterProvidesAdapter keyed by the presenter's class name. The linker then calls its
 * attach to resolve the RxSubscriptions, CommentService and AskStore bindings, getDependencies to
 * report them, and get to call the module's providePresenter with their current values.
 */
package co.pritanex.interloco.ui.ask.comment;

import co.pritanex.interloco.data.store.AskStore;
import co.pritanex.interloco.network.api.CommentService;
import co.pritanex.interloco.ui.common.RxSubscriptions;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class AskCommentListModule$$ModuleAdapter extends ModuleAdapter<AskCommentListModule> {
    /**
     * Keys for the two classes whose members this module may inject. They mirror the injects list
     * in the module annotation.
     */
    private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.ask.comment.AskCommentListFragment", "members/co.pritanex.interloco.ui.ask.comment.AskCommentListPresenter", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public AskCommentListModule$$ModuleAdapter() {
        // The false after STATIC_INJECTIONS means the module overrides nothing. The last two flags
        // mark it as neither complete nor a library, so its dependencies must come from other
        // modules in the graph.
        super(AskCommentListModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
    }

    @Override public final void getBindings(BindingsGroup map, AskCommentListModule module) {
        map.contributeProvidesBinding("co.pritanex.interloco.ui.ask.comment.AskCommentListPresenter", new ProvidePresenterProvidesAdapter(module));
    }

    /**
     * A {@link ProvidesBinding @Provides} method's binding.
     */
    public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<AskCommentListPresenter>
            implements Provider<AskCommentListPresenter> {
        private final AskCommentListModule module;
        private Binding<RxSubscriptions> rxSubscriptions;
        private Binding<CommentService> commentService;
        private Binding<AskStore> askStore;

        public ProvidePresenterProvidesAdapter(AskCommentListModule module) {
            // true marks the binding as singleton, matching @Singleton on providePresenter. The
            // module class and method name record where the binding comes from.
            super("co.pritanex.interloco.ui.ask.comment.AskCommentListPresenter", true, "co.pritanex.interloco.ui.ask.comment.AskCommentListModule", "providePresenter");
            this.module = module;
            setLibrary(false);
        }

        /**
         * Must run before get, because until then the three binding fields are null.
         */
        @Override @SuppressWarnings("unchecked") public final void attach(Linker linker) {
            rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", AskCommentListModule.class, getClass().getClassLoader());
            commentService = (Binding<CommentService>) linker.requestBinding("co.pritanex.interloco.network.api.CommentService", AskCommentListModule.class, getClass().getClassLoader());
            askStore = (Binding<AskStore>) linker.requestBinding("co.pritanex.interloco.data.store.AskStore", AskCommentListModule.class, getClass().getClassLoader());
        }

        /**
         * Reports all three dependencies so the graph can check that each is satisfiable.
         */
        @Override public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(rxSubscriptions);
            getBindings.add(commentService);
            getBindings.add(askStore);
        }

        @Override public final AskCommentListPresenter get() {
            // Argument order matches the parameter order of providePresenter.
            return module.providePresenter(rxSubscriptions.get(), commentService.get(), askStore.get());
        }
    }
}
