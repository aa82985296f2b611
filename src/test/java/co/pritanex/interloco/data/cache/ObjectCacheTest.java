/*
 * Checks that ObjectCache keeps a Gson-serialised list in a SnappyDB store that outlives the cache
 * object, and that prefix removal deletes it from that store.
 */
package co.pritanex.interloco.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.utils.Singletons;

import com.google.gson.reflect.TypeToken;
import com.snappydb.DBFactory;

import java.util.Arrays;
import java.util.List;

import co.pritanex.interloco.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ObjectCacheTest extends AppTest {

    /**
     * Each call opens the database anew, so a second cache can only return what the first one
     * wrote into the store.
     */
    private static ObjectCache newCache() throws Exception {
        return new ObjectCache(new SnappyDiskCache(DBFactory.open(RuntimeEnvironment.getApplication())),
                Singletons.getGson());
    }

    @Test
    public void listSurvivesANewCacheOnTheSameStoreAndPrefixRemovalDropsIt() throws Exception {
        // The anonymous subclass keeps the generic type List<Avatar> at runtime, which Gson needs
        // to rebuild Avatar items.
        TypeToken<List<Avatar>> type = new TypeToken<List<Avatar>>() {};
        newCache().put("feed:latest", Arrays.asList(
                Avatar.createAvatar("u1", "ann", "http://x/a.png", "Lima"),
                Avatar.createAnonymousAvatar("guest")), type);

        ObjectCache reopened = newCache();
        List<Avatar> back = reopened.getList("feed:latest", type);
        assertEquals(2, back.size());
        assertEquals("ann", back.get(0).getUsername());
        assertEquals("Lima", back.get(0).getLocation());
        // The second item checks that the anonymous flag survives the round trip.
        assertEquals(true, back.get(1).isAnonymous());

        // The prefix "feed:" covers the key "feed:latest"; a fresh cache then reads null for it.
        reopened.removeAllKeysWithPrefix("feed:");
        assertNull(newCache().getList("feed:latest", type));
    }
}
