package app.util.helpers;

import com.kochava.base.Tracker;

import core.text.decoder.StringDecoder;
import u362e.ua8f.api.ApiClient;

public class AnalyticsTracker {

    static {
        StringDecoder.decode("");
    }
    // Empty on purpose: calling it loads the class and so runs the static initializer.
    public static void ensureLoaded() {
    }

    public static void sendUserEvent() {
        Tracker.sendEvent(new Tracker.Event(8)
                .setUserId(ApiClient.instance.getUserKey()));
    }
}
