/*
 * Returns the Kochava Tracker's attribution string, logging an error and returning an empty string
 * if that call throws anything.
 */
package app.attribution;

import com.kochava.base.Tracker;

import core.text.decoder.StringDecoder;

public class AttributionProvider {
    public static String getAttribution() {
        try {
            return Tracker.getAttribution();
        } catch (Throwable th) {
            DebugLog.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
    }
}
