package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an injection site.
 */
public final class CollectionStore$$InjectAdapter extends Binding<CollectionStore>
    implements MembersInjector<CollectionStore>, Provider<CollectionStore>
{

  private Binding<ObjectCache> objectCache;
  private Binding<Store> supertype;

  /**
   * Creates a binding for CollectionStore instances with JIT linking.
   */
  public CollectionStore$$InjectAdapter()
  {
    // True makes this a singleton binding, matching @Singleton, so the graph reuses one instance.
    super(
      "co.pritanex.interloco.data.store.CollectionStore",
      "members/co.pritanex.interloco.data.store.CollectionStore",
      true,
      CollectionStore.class);
  }

  /**
   * Performs link resolution across all related bindings.
   *
   * @param linker the linker used to assign dependencies.
   */
  public void attach(Linker linker)
  {

    // The cache is requested on behalf of CollectionStore and resolved with this adapter's class
    // loader.
    objectCache = (Binding<ObjectCache>)linker.requestBinding(
      "co.pritanex.interloco.data.cache.ObjectCache",
      CollectionStore.class,
      getClass().getClassLoader());

    // Only Store's members binding is used, because its constructor is never called here. The
    // flags let Store have no injectable members.
    supertype = (Binding<Store>)linker.requestBinding(
      "members/co.pritanex.interloco.data.store.Store",
      CollectionStore.class,
      getClass().getClassLoader(),
      false, true);
  }

  /**
   * Uppends this bindings dependencies to {@code getBindings} and {@code
   * injectMembersBindings}.
   *
   * @param getBindings a set of dependencies required to construct instances
   *                    of this.
   * @param injectMembersBindings a set of dependencies required to inject
   *                    instances of this.
   */
  @Override
  public void getDependencies(
    Set<Binding<?>> getBindings,
    Set<Binding<?>> injectMembersBindings)
  {
    // The cache is needed to construct an instance. Store's members are needed only to inject one.
    getBindings.add(objectCache);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully injected instance of CollectionStore.
   */
  @Override
  public CollectionStore get()
  {
    // The instance is constructed first and then has its inherited fields injected before it is
    // returned.
    CollectionStore result = new CollectionStore(objectCache.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the injectable fields of {@code object}.
   */
  @Override
  public void injectMembers(CollectionStore object)
  {
    // CollectionStore has no injected fields of its own.
    supertype.injectMembers(object);
  }
}
