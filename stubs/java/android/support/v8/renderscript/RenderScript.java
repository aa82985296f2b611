// Stand-in for the support library's android.support.v8.renderscript.RenderScript (never published to Maven): only the members the app calls. No native code: the work is done in plain Java.
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }
}
