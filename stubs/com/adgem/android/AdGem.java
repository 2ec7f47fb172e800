// Stand-in for the AdGem offer wall SDK's entry point: reaches no network; the offer wall is never
// ready unless a test sets offerWallReady; what it is asked to show it counts.
package com.adgem.android;

import android.content.Context;

public class AdGem {
    private static final AdGem INSTANCE = new AdGem();

    public boolean offerWallReady;
    public int offerWallShows;

    public static AdGem get() {
        return INSTANCE;
    }

    public boolean isOfferWallReady() {
        return offerWallReady;
    }

    /**
     * Only counts here, whereas AdGem opens the offer wall.
     */
    public void showOfferWall(Context context) {
        offerWallShows++;
    }
}
