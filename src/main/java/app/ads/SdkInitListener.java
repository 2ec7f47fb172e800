/*
 * Runs when AppLovin MAX finishes initialising. It sets the SDK user id to the package name, a
 * colon and the stored PayloadBuilder value. It then makes sure RewardedAdManager.instance belongs
 * to this activity and hands that manager to the OfferWallManager.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import app.attribution.PayloadBuilder;

public class SdkInitListener implements AppLovinSdk.SdkInitializationListener{
    public final OfferWallManager manager;
    public final AppLovinSdk sdk;
    public final Activity activity;

    public SdkInitListener(OfferWallManager manager,AppLovinSdk sdk,Activity activity){
        this.manager = manager;
        this.sdk = sdk;
        this.activity = activity;
    }
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        Log.d("luck","init max success");
        this.sdk.setUserIdentifier(this.activity.getPackageName() + ":" + PayloadBuilder.loadStoredValue(this.activity));
        // An activity that initialises the SDK again reuses its manager; a new activity gets its own.
        if(RewardedAdManager.instance==null || RewardedAdManager.instance.activity!=this.activity){
            // The new manager's constructor schedules its own first load; the previous manager is
            // only dropped from the static field.
            RewardedAdManager.instance = new RewardedAdManager(this.activity,this.sdk);
        }
        this.manager.rewardedAdManager = RewardedAdManager.instance;
    }
}
