package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.TermService;
import co.pritanex.interloco.data.network.api.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an injection site.
 */
public final class BookmarkStore$$InjectAdapter extends Binding<BookmarkStore>
    implements MembersInjector<BookmarkStore>, Provider<BookmarkStore>
{

  private Binding<ObjectCache> objectCache;
  private Binding<UserService> userService;
  private Binding<TermService> termService;
  private Binding<ListStore> supertype;

  /**
   * Creates a binding for BookmarkStore instances with JIT linking.
   */
  public BookmarkStore$$InjectAdapter()
  {
    // The plain key provides instances and the members/ key injects fields. False means each get()
    // builds a new BookmarkStore.
    super(
      "co.pritanex.interloco.data.store.BookmarkStore",
      "members/co.pritanex.interloco.data.store.BookmarkStore",
      false,
      BookmarkStore.class);
  }

  /**
   * Performs link resolution across all related bindings.
   *
   * @param linker the linker used to assign dependencies.
   */
  public void attach(Linker linker)
  {

    // Each dependency is requested on behalf of BookmarkStore and resolved with this adapter's
    // class loader.
    objectCache = (Binding<ObjectCache>)linker.requestBinding(
      "co.pritanex.interloco.data.cache.ObjectCache",
      BookmarkStore.class,
      getClass().getClassLoader());

    userService = (Binding<UserService>)linker.requestBinding(
      "co.pritanex.interloco.data.network.api.UserService",
      BookmarkStore.class,
      getClass().getClassLoader());

    termService = (Binding<TermService>)linker.requestBinding(
      "co.pritanex.interloco.data.network.api.TermService",
      BookmarkStore.class,
      getClass().getClassLoader());

    // Only the members binding of ListStore is needed, because the superclass fields are injected
    // but its constructor is never called here. The flags let ListStore have no injectable
    // members.
    supertype = (Binding<ListStore>)linker.requestBinding(
      "members/co.pritanex.interloco.data.store.ListStore",
      BookmarkStore.class,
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
    // Constructor arguments are needed to create an instance. The superclass members binding is
    // needed only to inject an existing one.
    getBindings.add(objectCache);
    getBindings.add(userService);
    getBindings.add(termService);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully injected instance of BookmarkStore.
   */
  @Override
  public BookmarkStore get()
  {
    // Constructor injection runs before field injection, so the inherited fields are set before
    // the instance is returned.
    BookmarkStore result = new BookmarkStore(objectCache.get(), userService.get(), termService.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the injectable fields of {@code object}.
   */
  @Override
  public void injectMembers(BookmarkStore object)
  {
    // BookmarkStore declares no injected fields, so member injection is left entirely to
    // ListStore.
    supertype.injectMembers(object);
  }
}
