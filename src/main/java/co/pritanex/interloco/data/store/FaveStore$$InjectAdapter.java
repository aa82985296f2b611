package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an injection site.
 */
public final class FaveStore$$InjectAdapter extends Binding<FaveStore>
    implements MembersInjector<FaveStore>, Provider<FaveStore>
{

  private Binding<ObjectCache> objectCache;
  private Binding<UserService> userService;
  private Binding<ListStore> supertype;

  /**
   * Creates a binding for FaveStore instances with JIT linking.
   */
  public FaveStore$$InjectAdapter()
  {
    // The plain key provides instances and the members/ key injects fields. False means each get()
    // creates a new FaveStore, not a shared one.
    super(
      "co.pritanex.interloco.data.store.FaveStore",
      "members/co.pritanex.interloco.data.store.FaveStore",
      false,
      FaveStore.class);
  }

  /**
   * Performs link resolution across all related bindings.
   *
   * @param linker the linker used to assign dependencies.
   */
  public void attach(Linker linker)
  {

    // Dependencies are requested on behalf of FaveStore and resolved with this adapter's class
    // loader.
    objectCache = (Binding<ObjectCache>)linker.requestBinding(
      "co.pritanex.interloco.data.cache.ObjectCache",
      FaveStore.class,
      getClass().getClassLoader());

    userService = (Binding<UserService>)linker.requestBinding(
      "co.pritanex.interloco.data.network.api.UserService",
      FaveStore.class,
      getClass().getClassLoader());

    // Only ListStore's members binding is needed, since FaveStore calls the superclass constructor
    // itself. The flags let ListStore have no injectable members.
    supertype = (Binding<ListStore>)linker.requestBinding(
      "members/co.pritanex.interloco.data.store.ListStore",
      FaveStore.class,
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
    // Cache and service are needed to construct an instance. The superclass members only matter
    // once an instance exists.
    getBindings.add(objectCache);
    getBindings.add(userService);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully injected instance of FaveStore.
   */
  @Override
  public FaveStore get()
  {
    // Construction happens before field injection, so the inherited fields are set before the
    // instance is returned.
    FaveStore result = new FaveStore(objectCache.get(), userService.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the injectable fields of {@code object}.
   */
  @Override
  public void injectMembers(FaveStore object)
  {
    // FaveStore declares no injected fields, so all member injection goes to ListStore.
    supertype.injectMembers(object);
  }
}
