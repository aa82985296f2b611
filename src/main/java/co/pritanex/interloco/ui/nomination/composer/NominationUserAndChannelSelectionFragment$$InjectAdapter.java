/*
 * Dagger binding that builds NominationUserAndChannelSelectionFragment and fills its injected
 * fields. attach must run first, because it resolves the TermStore binding and the RxFragment
 * members binding that get and injectMembers later read. getDependencies reports both to the
 * graph. get uses the no-argument constructor and then injectMembers, which sets the fragment's
 * own field before handing the inherited fields to the superclass binding.
 */
package co.pritanex.interloco.ui.nomination.composer;

import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.ui.common.fragments.RxFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NominationUserAndChannelSelectionFragment$$InjectAdapter extends Binding<NominationUserAndChannelSelectionFragment> implements MembersInjector<NominationUserAndChannelSelectionFragment>, Provider<NominationUserAndChannelSelectionFragment> {
  private Binding<TermStore> mTermStore;
  private Binding<RxFragment> supertype;

  public NominationUserAndChannelSelectionFragment$$InjectAdapter() {
    // The first key is the one used to provide the type, and the "members/" key is the one used to
    // inject its fields; false marks it as not a singleton, so each get returns a new fragment.
    super("co.pritanex.interloco.ui.nomination.composer.NominationUserAndChannelSelectionFragment", "members/co.pritanex.interloco.ui.nomination.composer.NominationUserAndChannelSelectionFragment", false, NominationUserAndChannelSelectionFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mTermStore = (Binding<TermStore>) linker.requestBinding("co.pritanex.interloco.data.store.TermStore", NominationUserAndChannelSelectionFragment.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection of RxFragment, so inherited @Inject fields
    // get filled without RxFragment being provided as a value.
    supertype = (Binding<RxFragment>) linker.requestBinding("members/co.pritanex.interloco.ui.common.fragments.RxFragment", NominationUserAndChannelSelectionFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members set and none into getBindings, because construction takes no
    // arguments and every dependency is a field.
    injectMembersBindings.add(mTermStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NominationUserAndChannelSelectionFragment get() {
    NominationUserAndChannelSelectionFragment result = new NominationUserAndChannelSelectionFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NominationUserAndChannelSelectionFragment object) {
    object.mTermStore = mTermStore.get();
    // The fragment's own field is set first, then the inherited fields of RxFragment.
    supertype.injectMembers(object);
  }

}
