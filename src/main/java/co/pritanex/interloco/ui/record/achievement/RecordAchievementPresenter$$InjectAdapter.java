/*
 * Lets the dependency graph build a RecordAchievementPresenter. attach looks up a binding for each
 * constructor argument by type name, and get builds the presenter from their values, then fills
 * the fields declared in RxPresenter through the supertype members binding. attach has to run
 * before get or injectMembers, since every binding field is null until then. getDependencies
 * reports the constructor bindings apart from the supertype so the graph can link both.
 */
package co.pritanex.interloco.ui.record.achievement;

import co.pritanex.interloco.data.network.api.MagicService;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.ProfileStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for {@link RecordAchievementPresenter}. It constructs the
 * presenter from its constructor arguments and injects the members of its supertype.
 */
public final class RecordAchievementPresenter$$InjectAdapter extends Binding<RecordAchievementPresenter>
    implements MembersInjector<RecordAchievementPresenter>, Provider<RecordAchievementPresenter> {
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<ProfileStore> profileStore;
  private Binding<MagicService> magicService;
  private Binding<Item> item;
  private Binding<Avatar> nominator;
  private Binding<RxPresenter> supertype;

  public RecordAchievementPresenter$$InjectAdapter() {
    // The first key provides instances and the members/ key injects fields only; the false flag
    // marks it as non-singleton, so each get returns a new presenter.
    super("co.pritanex.interloco.ui.record.achievement.RecordAchievementPresenter", "members/co.pritanex.interloco.ui.record.achievement.RecordAchievementPresenter", false, RecordAchievementPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", RecordAchievementPresenter.class, getClass().getClassLoader());
    profileStore = (Binding<ProfileStore>) linker.requestBinding("co.pritanex.interloco.data.store.ProfileStore", RecordAchievementPresenter.class, getClass().getClassLoader());
    magicService = (Binding<MagicService>) linker.requestBinding("co.pritanex.interloco.data.network.api.MagicService", RecordAchievementPresenter.class, getClass().getClassLoader());
    // These Item and Avatar keys are the ones that RecordAchievementModule contributes.
    item = (Binding<Item>) linker.requestBinding("co.pritanex.interloco.data.network.api.response.Item", RecordAchievementPresenter.class, getClass().getClassLoader());
    nominator = (Binding<Avatar>) linker.requestBinding("co.pritanex.interloco.data.network.api.model.Avatar", RecordAchievementPresenter.class, getClass().getClassLoader());
    // The extra flags say that the supertype need not have injectable members and is treated as
    // library code.
    supertype = (Binding<RxPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.mvp.presenter.RxPresenter", RecordAchievementPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(rxSubscriptions);
    getBindings.add(profileStore);
    getBindings.add(magicService);
    getBindings.add(item);
    getBindings.add(nominator);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RecordAchievementPresenter get() {
    // The argument order must match the presenter constructor: subscriptions, profile store,
    // service, item, nominator.
    RecordAchievementPresenter result = new RecordAchievementPresenter(rxSubscriptions.get(), profileStore.get(), magicService.get(), item.get(), nominator.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RecordAchievementPresenter object) {
    supertype.injectMembers(object);
  }

}
