// Stand-in for the TapResearch SDK: no survey service is reached. It keeps what it is configured
// with, and every placement it is asked for comes back not ready (code -1).
package com.fenlania.sdk;

import android.content.Context;

public class TapResearch {
    private static final TapResearch INSTANCE = new TapResearch();

    public String apiToken;
    public boolean debugMode;
    public String uniqueUserIdentifier;

    public static void configure(String apiToken, Context context) {
        INSTANCE.apiToken = apiToken;
    }

    public static TapResearch getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setUniqueUserIdentifier(String identifier) {
        uniqueUserIdentifier = identifier;
    }

    /**
     * Ignores placementId and answers at once with code -1; the real SDK fetches the placement
     * first.
     */
    public void initPlacement(String placementId, PlacementListener listener) {
        listener.onPlacementReady(new TRPlacement(-1));
    }
}
