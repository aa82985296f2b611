// Stand-in for SnappyDB's SnappydbException (the real engine is Android-only native code): only the members the app calls.
package com.snappydb;

public class SnappydbException extends Exception {

    public SnappydbException(String message) {
        super(message);
    }
}
