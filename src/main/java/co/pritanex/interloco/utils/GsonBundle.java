package co.pritanex.interloco.utils;

import android.os.Bundle;

/**
 * A Bundle that also stores objects as Gson JSON strings.
 */
public class GsonBundle {

    private final Bundle mBundle;

    public GsonBundle(Bundle bundle) {
        mBundle = bundle;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public void putObject(String key, Object object) {
        mBundle.putString(key, Singletons.getGson().toJson(object));
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public <T> T getFromJson(String key, Class<T> clazz) {
        return Singletons.getGson().fromJson(mBundle.getString(key), clazz);
    }
}
