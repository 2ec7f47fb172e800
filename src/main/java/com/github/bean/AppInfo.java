/*
 * A plain data bean with no logic: its fields are public and written directly, the getters only
 * return them, and any field that is never set stays null.
 */
package com.github.bean;

/**
 * What the session tells the backend about this install: the app, the device's user agent, the
 * install referrer, the Kochava device id and the advertising id.
 */
public class AppInfo {
    public String bundleId;
    public String appVersion;
    public String deviceUserAgent;
    public String installReferrer;
    public String kochavaDeviceId;
    public String advertisingId;

    public String getBundleId() {
        return bundleId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceUserAgent() {
        return deviceUserAgent;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public String getKochavaDeviceId() {
        return kochavaDeviceId;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }
}
