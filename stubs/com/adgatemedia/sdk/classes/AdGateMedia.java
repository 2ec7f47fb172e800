// Stand-in for the AdGate Media offer wall SDK: reaches no network and never loads a wall; it
// keeps what it is asked to load and counts what it is asked to show.
package com.adgatemedia.sdk.classes;

import android.content.Context;

import com.adgatemedia.sdk.network.OnOfferWallLoadFailed;
import com.adgatemedia.sdk.network.OnOfferWallLoadSuccess;

import java.util.HashMap;

public class AdGateMedia {
    public interface OnOfferWallClosed {
        void onOfferWallClosed();
    }

    private static final AdGateMedia INSTANCE = new AdGateMedia();

    public boolean debugMode;
    public String wallCode;
    public String userId;
    public int loads;
    public int shows;
    public OnOfferWallClosed closeListener;

    public static AdGateMedia getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * onSuccess and onFailed are never called here, unlike the real SDK, which reports how the
     * load ended through one of them.
     */
    public void loadOfferWall(Context context, String wallCode, String userId, HashMap<String, String> subIds,
                              OnOfferWallLoadSuccess onSuccess, OnOfferWallLoadFailed onFailed) {
        this.wallCode = wallCode;
        this.userId = userId;
        loads++;
    }

    public void showOfferWall(Context context, OnOfferWallClosed listener) {
        closeListener = listener;
        shows++;
    }
}
