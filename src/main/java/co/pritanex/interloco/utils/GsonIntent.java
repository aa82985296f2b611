package co.pritanex.interloco.utils;

import android.content.Intent;

/**
 * An Intent copied from another one.
 */
public class GsonIntent extends Intent {

    public GsonIntent(Intent intent) {
        super(intent);
    }
}
