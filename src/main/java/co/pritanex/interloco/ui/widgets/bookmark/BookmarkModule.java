package co.pritanex.interloco.ui.widgets.bookmark;

import dagger.Module;

/**
 * Holds no bindings and only lists the bookmark button, which injects its UserStore from the
 * application graph.
 */
@Module(
        complete = false,
        injects = BookmarkImageButton.class)
public class BookmarkModule {
}
