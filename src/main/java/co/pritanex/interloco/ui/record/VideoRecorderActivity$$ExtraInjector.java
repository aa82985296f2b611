/*
 * Copies the required videoRecorderArgs extra from the source through the finder into the
 * activity's field. When the extra is absent it throws IllegalStateException, so onCreate can read
 * the field without a null check.
 */
package co.pritanex.interloco.ui.record;

import com.f2prateek.dart.Dart;

public class VideoRecorderActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final co.pritanex.interloco.ui.record.VideoRecorderActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "videoRecorderArgs");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'videoRecorderArgs' for field 'videoRecorderArgs' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.videoRecorderArgs = (co.pritanex.interloco.ui.record.VideoRecorderArgs) object;
  }
}
