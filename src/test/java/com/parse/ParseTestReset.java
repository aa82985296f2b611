package com.parse;

/** Parse keeps its set-up in statics; each Robolectric test starts the application anew. */
public final class ParseTestReset {
    private ParseTestReset() {}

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
