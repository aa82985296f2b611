/*
 * Exposes a Dagger object graph, field injection into an object, and typed lookup of instances.
 */
package co.pritanex.interloco.ui.common.di;

import dagger.ObjectGraph;

public interface Injector {
    ObjectGraph getObjectGraph();

    void inject(Object object);

    <T> T get(Class<T> type);
}
