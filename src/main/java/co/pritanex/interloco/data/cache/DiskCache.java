/*
 * Defines the string key-value store that ObjectCache uses as its persistent layer. Every
 * operation may fail with IOException, and the interface also supplies a no-op instance.
 */
package co.pritanex.interloco.data.cache;

import java.io.IOException;

public interface DiskCache {

    void put(String key, String s) throws IOException;

    boolean contains(String key) throws IOException;

    boolean remove(String key) throws IOException;

    boolean removeAllKeysWithPrefix(String keyPrefix) throws IOException;

    String get(String key) throws IOException;

    void clear() throws IOException;

    /**
     * Keeps nothing: put and clear do nothing, and every query reports absence. An ObjectCache
     * built on it therefore acts as memory-only, and a get for an evicted key ends as a miss.
     */
    DiskCache DUMMY_DISK_CACHE = new DiskCache() {
        @Override
        public void put(String key, String s) throws IOException {}

        @Override
        public boolean contains(String key) throws IOException {
            return false;
        }

        @Override
        public boolean remove(String key) throws IOException {
            return false;
        }

        @Override
        public boolean removeAllKeysWithPrefix(String keyPrefix) throws IOException {
            return false;
        }

        @Override
        public String get(String key) throws IOException {
            return null;
        }

        @Override
        public void clear() throws IOException {}
    };
}
