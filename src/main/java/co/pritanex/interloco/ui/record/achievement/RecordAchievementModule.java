/*
 * Hands the screen's item and nominator to the object graph for the fragment and the presenter;
 * complete is false because the presenter's other dependencies are not provided here.
 */
package co.pritanex.interloco.ui.record.achievement;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.response.Item;

import dagger.Module;
import dagger.Provides;

@Module(
        complete = false,
        injects = {
                RecordAchievementFragment.class,
                RecordAchievementPresenter.class
        }
)
public class RecordAchievementModule {

    // May be null when the screen has no nominator; the presenter turns null into an empty list.
    private final Avatar nominator;
    private final Item item;

    public RecordAchievementModule(Item item, Avatar nominator) {
        this.item = item;
        this.nominator = nominator;
    }

    @Provides
    public Item providesItem() {
        return item;
    }

    @Provides
    public Avatar providesNominator() {
        return nominator;
    }
}
