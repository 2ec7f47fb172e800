/*
 * Once the AppLovin SDK has initialized, makes sure one shared InterstitialAdManager exists, built
 * from the ad activity and SDK held here, and hands that instance to the main activity.
 */
package app.ads.init;

import android.app.Activity;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import fun.code.income.money.ui.main.MainActivity;

import app.ads.InterstitialAdManager;

import core.text.decoder.StringDecoder;

public class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {

    public final MainActivity mainActivity;
    public final Activity activity;
    public final AppLovinSdk sdk;

    public AppLovinInitListener(MainActivity activity, Activity adActivity, AppLovinSdk adSdk) {
        mainActivity = activity;
        this.activity = adActivity;
        this.sdk = adSdk;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // The shared ad manager is created once
        if (InterstitialAdManager.instance == null) {
            InterstitialAdManager.instance = new InterstitialAdManager(activity, sdk);
        }
        // This runs on every callback, so each MainActivity that registers a listener gets the
        // same shared manager, even when it was built with an earlier activity.
        mainActivity.interstitialHelper = InterstitialAdManager.instance;
    }
}
