/*
 * Empty module added to UiModule's graph so the how view and presenter can be injected.
 */
package co.pritanex.interloco.ui.nomination.composer.how;

import co.pritanex.interloco.ui.UiModule;

import dagger.Module;

@Module(
   addsTo = UiModule.class,
   complete = false,
   injects = {
        HowSelectionView.class,
        HowSelectionPresenter.class
   }
)
public class HowSelectionModule { }
