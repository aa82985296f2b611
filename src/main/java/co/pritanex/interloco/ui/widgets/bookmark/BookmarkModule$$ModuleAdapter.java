/*
 * Describes BookmarkModule to Dagger at run time: one injection target, the bookmark image button,
 * by members key, and no static injections or includes.
 */
package co.pritanex.interloco.ui.widgets.bookmark;

import dagger.internal.ModuleAdapter;

public final class BookmarkModule$$ModuleAdapter extends ModuleAdapter<BookmarkModule> {
  /**
   * Must match the injects list on BookmarkModule.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.widgets.bookmark.BookmarkImageButton", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public BookmarkModule$$ModuleAdapter() {
    // Incomplete and non-overriding, so the button's UserStore comes from the graph this module is
    // added to.
    super(co.pritanex.interloco.ui.widgets.bookmark.BookmarkModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public BookmarkModule newModule() {
    return new BookmarkModule();
  }
}
