/*
 * An ObjectCache with no added behavior, built from the same collaborators.
 */
package co.pritanex.interloco.data.cache;

import com.google.gson.Gson;

public class FaveCache extends ObjectCache {

    public FaveCache(DiskCache diskCache, Gson gson) {
        super(diskCache, gson);
    }
}
