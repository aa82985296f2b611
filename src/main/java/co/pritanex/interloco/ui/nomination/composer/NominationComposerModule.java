/*
 * Dagger module that allows injecting NominationComposerActivity; incomplete, so dependencies come
 * from other modules.
 */
package co.pritanex.interloco.ui.nomination.composer;

import dagger.Module;

@Module(complete = false, injects = NominationComposerActivity.class)
public class NominationComposerModule {
}
