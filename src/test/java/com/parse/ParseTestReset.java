package com.parse;

import bolts.Task;

/** Parse keeps its set-up in statics; each Robolectric test starts the application anew. */
public final class ParseTestReset {
    private ParseTestReset() {}

    /** Completes once the saves already queued for the object are over, each way. */
    public static Task<Void> queued(ParseObject object) {
        return object.taskQueue.enqueue(toAwait -> toAwait);
    }

    public static void reset() {
        try {
            Parse.destroy();
        } catch (NullPointerException e) {
            // the command cache's connectivity notifier is never made under Robolectric
            ParseCorePlugins.getInstance().reset();
            ParsePlugins.reset();
        }
    }
}
