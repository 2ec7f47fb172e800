// Stand-in for the AppLovin SDK entry point: no ad network is reached; initialisation succeeds at once.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public final String sdkKey;
    public String mediationProvider;
    public String userIdentifier;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public AppLovinSdk(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk(sdkKey);
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    /**
     * Calls the listener at once, before returning; AppLovin calls it only after initialising
     * asynchronously.
     */
    public void initializeSdk(SdkInitializationListener listener) {
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}
