/*
 * Dagger module, incomplete on its own, that injects the term selection fragment and presenter and
 * provides the user being nominated as the Avatar binding.
 */
package co.pritanex.interloco.ui.nomination.composer.term;

import co.pritanex.interloco.data.network.api.model.Avatar;

import dagger.Provides;

@dagger.Module(
        complete = false,
        injects = {
                NominationTermSelectionFragment.class,
                NominationTermSelectionPresenter.class
        }
)
public class NominationTermSelectionModule {
    // Set once in the constructor; provideUserToNominate returns this same reference every time.
    final Avatar userToNominate;

    public NominationTermSelectionModule(Avatar userToNominateInput) {
        this.userToNominate = userToNominateInput;
    }

    @Provides
    public Avatar provideUserToNominate() {
        return userToNominate;
    }
}
