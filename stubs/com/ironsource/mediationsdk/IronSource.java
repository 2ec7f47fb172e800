// Stand-in for the IronSource mediation SDK's entry point: reaches no network; the offer wall is
// never available unless a test sets offerwallAvailable; what it is asked to show it counts.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

public class IronSource {
    public enum AD_UNIT { OFFERWALL }

    public static String userId;
    public static String appKey;
    public static boolean trackNetworkState;
    public static boolean offerwallAvailable;
    public static int offerwallShows;

    public static void setUserId(String id) {
        userId = id;
    }

    /**
     * Only stores the key; IronSource would start its SDK for the given units here.
     */
    public static void init(Activity activity, String key, AD_UNIT... units) {
        appKey = key;
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
        trackNetworkState = track;
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall() {
        offerwallShows++;
    }
}
