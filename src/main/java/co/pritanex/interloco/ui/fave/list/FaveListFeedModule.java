/*
 * Holds the user id and flag for one list screen. It exposes them under the names USER_ID and
 * BOOLEAN, so the fragment and presenter it injects receive exactly the values passed to its
 * constructor.
 */
package co.pritanex.interloco.ui.fave.list;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module(
        complete = false,
        injects = {
            FaveListFragment.class,
            FaveListPresenter.class
        }
)
public class FaveListFeedModule {
    private final String mUserId;
    private final Boolean mFaves;

    public FaveListFeedModule(String userId, Boolean faves) {
        mUserId = userId;
        mFaves = faves;
    }

    @Provides @Named("USER_ID") public String providesUserId() {
        return mUserId;
    }

    @Provides @Named("BOOLEAN") public Boolean providesFaves() {
        return mFaves;
    }
}
