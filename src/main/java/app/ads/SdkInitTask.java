package app.ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

/**
 * Runnable that initialises AppLovin with the given SDK key. It builds settings for the activity,
 * selects MAX as the mediation provider and starts initialisation, and SdkInitListener finishes
 * the setup.
 */
public class SdkInitTask implements Runnable{
    public final OfferWallManager manager;
    public final Activity activity;
    public final String sdkKey;
    public SdkInitTask(OfferWallManager manager,Activity activity,String sdkKey){
        this.manager = manager;
        this.activity = activity;
        this.sdkKey = sdkKey;
    }
    @Override
    public void run() {
        Log.d("lucky","applovinId : " + this.sdkKey);
        AppLovinSdk sdk = AppLovinSdk.getInstance(this.sdkKey,new AppLovinSdkSettings(this.activity),this.activity);
        // Set before initializeSdk so that it applies to this initialisation.
        sdk.setMediationProvider("max");
        sdk.initializeSdk(new SdkInitListener(this.manager,sdk,this.activity));
    }
}
