/*
 * Activity that builds its own Dagger ObjectGraph by extending the application graph with
 * getModules(), injects itself before BaseActivity's onCreate and drops the graph in onDestroy.
 */
package co.pritanex.interloco.ui.common.activity;

import android.os.Bundle;

import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.ui.common.di.Injector;

import dagger.ObjectGraph;

import java.util.Collections;
import java.util.List;

public class InjectableActivity extends BaseActivity implements Injector {

    private ObjectGraph mObjectGraph;

    //
    // Lifecycle methods
    //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so injected fields are set before the bus registration and
        // Dart injection that run there.
        mObjectGraph = SayWhatApplication.get().getObjectGraph().plus(getModules().toArray());
        inject(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // inject and get throw NullPointerException once the graph is cleared here.
        mObjectGraph = null;
        super.onDestroy();
    }

    //
    // Dagger injection
    //

    @Override
    public ObjectGraph getObjectGraph() {
        return mObjectGraph;
    }

    @Override
    public void inject(Object injectable) {
        mObjectGraph.inject(injectable);
    }

    @Override
    public <T> T get(Class<T> type) {
        return mObjectGraph.get(type);
    }

    /**
     * Subclasses provide modules specific to this activity
     *
     * @return List of provided modules.
     */
    protected List getModules() {
        return Collections.emptyList();
    }
}
