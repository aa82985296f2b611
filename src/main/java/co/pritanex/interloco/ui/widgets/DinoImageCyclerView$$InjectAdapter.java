package co.pritanex.interloco.ui.widgets;

import co.pritanex.interloco.data.store.DinoStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.MembersInjector} implementation for {@code co.pritanex.interloco.ui.widgets.DinoImageCyclerView}.
 */
public final class DinoImageCyclerView$$InjectAdapter extends Binding<DinoImageCyclerView> implements MembersInjector<DinoImageCyclerView> {
  private Binding<DinoStore> dinoStore;
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<AutoLoadImageView> supertype;

  /**
   * A members-only binding, created anew for each request. Its key is "members/" plus this class's
   * fully qualified name.
   */
  public DinoImageCyclerView$$InjectAdapter() {
    super(null, "members/co.pritanex.interloco.ui.widgets.DinoImageCyclerView", NOT_SINGLETON, DinoImageCyclerView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies. This method is called only once.
   */
  @Override public final void attach(Linker linker) {
    // Binding keys are fully qualified class names, so moving or renaming DinoStore or
    // RxSubscriptions must be reflected in these strings.
    dinoStore = (Binding<DinoStore>) linker.requestBinding("co.pritanex.interloco.data.store.DinoStore", DinoImageCyclerView.class, getClass().getClassLoader());
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", DinoImageCyclerView.class, getClass().getClassLoader());
    supertype = (Binding<AutoLoadImageView>) linker.requestBinding("members/co.pritanex.interloco.ui.widgets.AutoLoadImageView", DinoImageCyclerView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve dependencies of a type.
   */
  @Override public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are reported as members-injection dependencies so the graph can check them before
    // injecting.
    injectMembersBindings.add(dinoStore);
    injectMembersBindings.add(rxSubscriptions);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * optionally including any fields defined by supertypes.
   */
  @Override public final void injectMembers(DinoImageCyclerView object) {
    // Own fields are set first, then the supertype fills its fields, so every @Inject field up the
    // hierarchy is set.
    object.dinoStore = dinoStore.get();
    object.rxSubscriptions = rxSubscriptions.get();
    supertype.injectMembers(object);
  }

}
