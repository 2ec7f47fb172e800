// Stand-in for AppLovin MAX's rewarded ad: never ready unless a test sets `ready`; counts shows.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxRewardedAd {
    public final String adUnitId;
    public MaxRewardedAdListener listener;
    public boolean ready;
    public int loads;
    public int shows;

    public MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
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
