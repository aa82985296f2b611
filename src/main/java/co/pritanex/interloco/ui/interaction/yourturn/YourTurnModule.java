/*
 * Makes the item given at construction injectable as Item for YourTurnFragment and
 * YourTurnPresenter. complete = false lets their other dependencies come from other modules.
 */
package co.pritanex.interloco.ui.interaction.yourturn;

import co.pritanex.interloco.data.network.api.response.Item;

import dagger.Module;
import dagger.Provides;

@Module(
        complete = false,
        injects = {
                YourTurnFragment.class,
                YourTurnPresenter.class
        }
)
public class YourTurnModule {

    private final Item mItem;

    public YourTurnModule(final Item item) {
        this.mItem = item;
    }

    @Provides
    public Item providesItem() {
        return mItem;
    }

}
