package app.attribution;

import android.util.Log;

import app.net.callback.Session;

import core.text.decoder.StringDecoder;

public class DebugLog {
    public static final String tag = StringDecoder.decode("");
    public static final boolean debugEnabled = Session.debug;

    public static void logDebug(String str) {
        if (debugEnabled) {
            Log.d(tag, str);
        }
    }

    public static void logError(String str, String str2) {
        if (debugEnabled) {
            Log.e(str, str2);
        }
    }

    public static void logWarning(String str) {
        if (debugEnabled) {
            Log.w(tag, str);
        }
    }

    public static void logDebugTagged(String str, String str2) {
        if (debugEnabled) {
            Log.d(str, str2);
        }
    }
}
