package co.pritanex.interloco.data.cache;

import com.snappydb.DB;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object that can be injected.
 */
public final class SnappyDiskCache$$InjectAdapter extends Binding<SnappyDiskCache> implements Provider<SnappyDiskCache> {
  /**
   * Stays null until attach runs, so get cannot be called before linking.
   */
  private Binding<DB> snappyDb;

  public SnappyDiskCache$$InjectAdapter() {
    // The false marks this binding as not a singleton, so every get builds a new SnappyDiskCache.
    super("co.pritanex.interloco.data.cache.SnappyDiskCache", "members/co.pritanex.interloco.data.cache.SnappyDiskCache", false, SnappyDiskCache.class);
  }

  /**
   * Links injected dependencies.
   *
   * @param linker container of dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The DB binding is looked up by its type-name key, using this adapter's class loader.
    snappyDb = (Binding<DB>) linker.requestBinding("com.snappydb.DB", SnappyDiskCache.class, getClass().getClassLoader());
  }

  /**
   * Return the set of injected types.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(snappyDb);
  }

  @Override
  public SnappyDiskCache get() {
    // Each call passes in whatever DB the linked binding supplies right now.
    SnappyDiskCache result = new SnappyDiskCache(snappyDb.get());
    return result;
  }
}
