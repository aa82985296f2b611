/*
 * Lets Dagger create and field-inject InteractionIntentService, whose InteractionService and
 * AndroidBus arrive through package-private fields rather than the constructor. attach looks up
 * both bindings, getDependencies lists them as members dependencies, and injectMembers assigns
 * them. get builds the object with the no-argument constructor and then injects it.
 */
package co.pritanex.interloco.network;

import co.pritanex.interloco.network.api.InteractionService;
import co.pritanex.interloco.utils.otto.AndroidBus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representation of becoming a member of the objects graph.
 */
public final class InteractionIntentService$$InjectAdapter extends Binding<InteractionIntentService>
    implements MembersInjector<InteractionIntentService>, Provider<InteractionIntentService> {
  private Binding<InteractionService> mInteractionService;
  private Binding<AndroidBus> bus;

  public InteractionIntentService$$InjectAdapter() {
    // false means the binding is not a singleton, so each call to get builds a new instance.
    super("co.pritanex.interloco.network.InteractionIntentService", "members/co.pritanex.interloco.network.InteractionIntentService", false, InteractionIntentService.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mInteractionService = (Binding<InteractionService>) linker.requestBinding("co.pritanex.interloco.network.api.InteractionService", InteractionIntentService.class, getClass().getClassLoader());
    bus = (Binding<AndroidBus>) linker.requestBinding("co.pritanex.interloco.utils.otto.AndroidBus", InteractionIntentService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies go in the members set because they are assigned to fields, not passed to a
    // constructor.
    injectMembersBindings.add(mInteractionService);
    injectMembersBindings.add(bus);
  }

  @Override
  public InteractionIntentService get() {
    InteractionIntentService result = new InteractionIntentService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(InteractionIntentService object) {
    // These assignments write straight into the fields, which only works because they are
    // package-private and share this package.
    object.mInteractionService = mInteractionService.get();
    object.bus = bus.get();
  }
}
