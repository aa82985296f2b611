/*
 * Contract for injecting objects and fetching instances from a Dagger object graph.
 */
package co.pritanex.interloco.ui.common;

import dagger.ObjectGraph;

public interface Injector {
    void inject(Object object);
    <T> T get(Class<T> type);
    ObjectGraph getObjectGraph();
}
