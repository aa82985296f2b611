/*
 * Provides MainActivity instances to the Dagger object graph and fills their @Inject fields.
 * attach must run before the other methods: it asks the linker for the UserStore and ProfileStore
 * bindings and for RxActivity's members binding, and getDependencies then reports all three as
 * members-injection dependencies. get builds an activity with its no-argument constructor and
 * passes it to injectMembers, which sets the two store fields.
 */
package co.pritanex.interloco.ui.main;

import co.pritanex.interloco.data.store.ProfileStore;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.activity.RxActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<MainActivity>} implementation which injects the annotated fields
 * in {@link MainActivity MainActivity}.
 * Note that this implementation does not support method injections.
 */
public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements MembersInjector<MainActivity>, Provider<MainActivity> {
  private Binding<UserStore> mUserStore;
  private Binding<ProfileStore> mProfileStore;
  private Binding<RxActivity> supertype;


  public MainActivity$$InjectAdapter() {
    // NOT_SINGLETON makes each get call build a new activity; the second key is the
    // members-injection key.
    super("co.pritanex.interloco.ui.main.MainActivity", "members/co.pritanex.interloco.ui.main.MainActivity", NOT_SINGLETON, MainActivity.class);
  }


  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mUserStore = (Binding<UserStore>) linker.requestBinding("co.pritanex.interloco.data.store.UserStore", MainActivity.class, getClass().getClassLoader());
    mProfileStore = (Binding<ProfileStore>) linker.requestBinding("co.pritanex.interloco.data.store.ProfileStore", MainActivity.class, getClass().getClassLoader());
    // Requested by its members key, so this binding injects RxActivity's fields into an existing
    // object instead of creating one.
    supertype = (Binding<RxActivity>) linker.requestBinding("members/co.pritanex.interloco.ui.common.activity.RxActivity", MainActivity.class, getClass().getClassLoader(), false, true);
  }


  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUserStore);
    injectMembersBindings.add(mProfileStore);
    injectMembersBindings.add(supertype);
  }


  @Override
  public MainActivity get() {
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }


  @Override
  public void injectMembers(MainActivity object) {
    object.mUserStore = mUserStore.get();
    object.mProfileStore = mProfileStore.get();
    // Superclass fields are injected after this class's two store fields.
    supertype.injectMembers(object);
  }

}
