// Stand-in for AppLovin MAX's rewarded ad (see MaxFullscreenAd).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxRewardedAd extends MaxFullscreenAd {
    public MaxRewardedAdListener listener;

    public MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Gives a new ad on each call; MAX reuses one per unit.
     */
    public static MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }
}
