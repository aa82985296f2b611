package co.pritanex.interloco.ui.common.fragments;

import android.os.Bundle;

import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.ui.common.di.Injector;

import dagger.ObjectGraph;

import java.util.Collections;
import java.util.List;

/**
 * Fragment that builds its own object graph, a child of the application graph plus getModules(),
 * and injects itself in onCreate.
 */
public class InjectableFragment extends BaseSupportFragment implements Injector {

    private ObjectGraph mObjectGraph;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before super, so the fields are set when subclasses continue in their
        // onCreate. getModules() may read the arguments, which are set by then.
        mObjectGraph = SayWhatApplication.get().getObjectGraph().plus(getModules().toArray());
        inject(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // inject() and get() throw NullPointerException after this point.
        mObjectGraph = null;
        super.onDestroy();
    }

    @Override
    public ObjectGraph getObjectGraph() {
        return mObjectGraph;
    }

    @Override
    public void inject(Object object) {
        mObjectGraph.inject(object);
    }

    @Override
    public <T> T get(Class<T> type) {
        return mObjectGraph.get(type);
    }

    /**
     * Subclasses provide modules specific to this fragment.
     */
    protected List getModules() {
        return Collections.emptyList();
    }
}
