// Stand-in for SnappyDB's DBFactory (the real engine is Android-only native code): only the members the app calls.
package com.snappydb;

import android.content.Context;

import java.io.File;

public class DBFactory {

    private DBFactory() {
    }

    /**
     * Opens (creating if needed) the store kept in the folder {@code <files dir>/snappydb}.
     */
    public static DB open(Context context) throws SnappydbException {
        return new FileDB(new File(context.getFilesDir(), "snappydb"));
    }
}
