/*
 * Lists TermViewerPagerActivity as an injection target and provides nothing.
 */
package co.pritanex.interloco.ui.term;

import dagger.Module;

@Module(
        complete = false,
        injects = {
                TermViewerPagerActivity.class,
    }
)
public class TermViewerModule {
}
