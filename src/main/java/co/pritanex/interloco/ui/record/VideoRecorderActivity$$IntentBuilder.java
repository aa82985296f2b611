/*
 * Builds the launch Intent for VideoRecorderActivity in two steps. videoRecorderArgs stores the
 * one required extra in a Bundler. Only the AllSet it returns offers build, which copies that
 * bundle into the intent.
 */
package co.pritanex.interloco.ui.record;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class VideoRecorderActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public VideoRecorderActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, co.pritanex.interloco.ui.record.VideoRecorderActivity.class);
  }

  public AllSet videoRecorderArgs(co.pritanex.interloco.ui.record.VideoRecorderArgs videoRecorderArgs) {
    bundler.put("videoRecorderArgs", videoRecorderArgs);

    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
