/*
 * Implements DiskCache on a SnappyDB database, passing each call through and rethrowing
 * SnappydbException as IOException. Callers therefore deal only with the interface's checked
 * exception.
 */
package co.pritanex.interloco.data.cache;

import com.snappydb.DB;
import com.snappydb.SnappydbException;

import java.io.IOException;

import javax.inject.Inject;

public class SnappyDiskCache implements DiskCache {

    /**
     * Supplied by injection; this class never opens or closes it.
     */
    private final DB snappyDb;

    @Inject
    public SnappyDiskCache(DB snappyDb) {
        this.snappyDb = snappyDb;
    }

    public boolean contains(String key) throws IOException {
        try {
            return snappyDb.exists(key);
        } catch (SnappydbException e) {
            throw new IOException(e);
        }
    }

    public void put(String key, String s) throws IOException {
        try {
            snappyDb.put(key, s);
        } catch (SnappydbException e) {
            throw new IOException(e);
        }
    }

    public boolean remove(String key) throws IOException {
        try {
            // Returns true whenever del does not throw, so the result does not show whether the
            // key existed.
            snappyDb.del(key);
            return true;
        } catch (SnappydbException e) {
            throw new IOException(e);
        }
    }

    public boolean removeAllKeysWithPrefix(String keyPrefix) throws IOException {
        try {
            // findKeys returns every key starting with the prefix, so an empty prefix matches all
            // keys, as clear relies on.
            final String[] keys = snappyDb.findKeys(keyPrefix);
            for (String key : keys) {
                snappyDb.del(key);
            }
            return true;
        } catch (SnappydbException e) {
            throw new IOException(e);
        }
    }

    public String get(String key) throws IOException {
        try {
            // Returns the string exactly as given to put; ObjectCache checks contains before
            // calling this.
            return snappyDb.get(key);
        } catch (SnappydbException e) {
            throw new IOException(e);
        }
    }

    public void clear() throws IOException {
        try {
            // Deletes every entry but keeps the database open for later use.
            final String[] keys = snappyDb.findKeys("");
            for (String key : keys) {
                snappyDb.del(key);
            }
        } catch (SnappydbException e) {
            throw new IOException(e);
        }
    }
}
