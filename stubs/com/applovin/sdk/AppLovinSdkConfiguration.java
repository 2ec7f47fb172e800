// Stand-in for the configuration AppLovin hands to its initialisation listener: holds nothing.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
