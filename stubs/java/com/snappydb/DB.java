// Stand-in for SnappyDB's DB (the real engine is Android-only native code): only the members the app calls.
package com.snappydb;

public interface DB {

    boolean exists(String key) throws SnappydbException;

    void put(String key, String value) throws SnappydbException;

    String get(String key) throws SnappydbException;

    void del(String key) throws SnappydbException;

    String[] findKeys(String prefix) throws SnappydbException;

    void destroy() throws SnappydbException;
}
