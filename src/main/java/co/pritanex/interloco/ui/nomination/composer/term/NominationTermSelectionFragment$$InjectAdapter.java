/*
 * Lets Dagger's runtime graph create and inject NominationTermSelectionFragment. attach resolves a
 * binding for TermStore and a members binding for AbstractInlineSearchTermFragment. injectMembers
 * assigns termStore and then delegates to the parent fragment's members binding. get builds a
 * fragment with the no-argument constructor and injects it. attach must run before get or
 * injectMembers, or both binding fields are still null.
 */
package co.pritanex.interloco.ui.nomination.composer.term;

import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.ui.search.term.AbstractInlineSearchTermFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NominationTermSelectionFragment$$InjectAdapter extends Binding<NominationTermSelectionFragment> implements MembersInjector<NominationTermSelectionFragment>, Provider<NominationTermSelectionFragment> {
  private Binding<TermStore> termStore;
  private Binding<AbstractInlineSearchTermFragment> supertype;

  public NominationTermSelectionFragment$$InjectAdapter() {
    // Passes the provide key, then the members key; false marks the binding as not a singleton.
    super("co.pritanex.interloco.ui.nomination.composer.term.NominationTermSelectionFragment", "members/co.pritanex.interloco.ui.nomination.composer.term.NominationTermSelectionFragment", false, NominationTermSelectionFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    termStore = (Binding<TermStore>) linker.requestBinding("co.pritanex.interloco.data.store.TermStore", NominationTermSelectionFragment.class, getClass().getClassLoader());
    // The parent fragment is requested by its members key, so fields declared in
    // AbstractInlineSearchTermFragment are injected as well.
    supertype = (Binding<AbstractInlineSearchTermFragment>) linker.requestBinding("members/co.pritanex.interloco.ui.search.term.AbstractInlineSearchTermFragment", NominationTermSelectionFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect the bindings this one depends on.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go into the members-injection set because only injectMembers uses them;
    // construction needs neither.
    injectMembersBindings.add(termStore);
    injectMembersBindings.add(supertype);
  }

  @Override public NominationTermSelectionFragment get() {
    NominationTermSelectionFragment result = new NominationTermSelectionFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(NominationTermSelectionFragment object) {
    // Sets this class's own field first and then lets the parent fragment's binding fill the
    // inherited fields.
    object.termStore = termStore.get();
    supertype.injectMembers(object);
  }
}
