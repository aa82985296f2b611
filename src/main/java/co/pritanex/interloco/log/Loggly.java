// Stand-in for the Loggly log client: no Loggly server can be reached here, so incidents are only
// written to the local log (Timber) as JSON, together with the tags given at init.
package co.pritanex.interloco.log;

import android.content.Context;

import co.pritanex.interloco.utils.Singletons;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

public class Loggly {

    private static final Map<String, String> sTags = Collections.synchronizedMap(new LinkedHashMap<>());

    private Loggly() {}

    public static Builder with(Context context, String token) {
        return new Builder();
    }

    /**
     * Logs the incident as JSON.
     */
    public static void log(Object incident) {
        Timber.w("Loggly %s %s", sTags, Singletons.getGson().toJson(incident));
    }

    /**
     * The upload settings are kept by the real client; here only the tags are used.
     */
    public static class Builder {
        private final Map<String, String> mTags = new LinkedHashMap<>();

        public Builder uploadIntervalLogCount(int count) {
            return this;
        }

        public Builder uploadIntervalSecs(int seconds) {
            return this;
        }

        public Builder maxSizeOnDisk(int bytes) {
            return this;
        }

        public Builder tag(String key, String value) {
            mTags.put(key, value);
            return this;
        }

        public void init() {
            sTags.putAll(mTags);
        }
    }
}
