// Stand-in for what AppLovin MAX's full-screen ads share: never ready unless a test sets `ready`;
// loads and shows are counted.
package com.applovin.mediation.ads;

public abstract class MaxFullscreenAd {
    public final String adUnitId;
    public boolean ready;
    public int loads;
    public int shows;

    protected MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only counts here; MAX loads and calls the listener.
     */
    public void loadAd() {
        loads++;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        shows++;
    }
}
