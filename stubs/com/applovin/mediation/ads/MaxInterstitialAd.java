// Stand-in for AppLovin MAX's interstitial ad: never ready unless a test sets `ready`; counts shows.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    public final String adUnitId;
    public MaxAdListener listener;
    public boolean ready;
    public int loads;
    public int shows;

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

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
