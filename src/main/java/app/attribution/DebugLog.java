/*
 * Sends messages to android.util.Log only when debugging is enabled; logDebug and logWarning use
 * the class's fixed tag, while logError and logDebugTagged take the tag from the caller.
 */
package app.attribution;

import android.util.Log;

import app.net.callback.Session;

import core.text.decoder.StringDecoder;

public class DebugLog {
    public static final String tag = StringDecoder.decode("");
    /**
     * Read once, when the class is initialized, so later changes to Session.debug do not switch
     * logging on or off.
     */
    public static final boolean debugEnabled = Session.debug;

    public static void logDebug(String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }

    public static void logError(String tag, String message) {
        if (debugEnabled) {
            Log.e(tag, message);
        }
    }

    public static void logWarning(String message) {
        if (debugEnabled) {
            Log.w(tag, message);
        }
    }

    public static void logDebugTagged(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }
}
