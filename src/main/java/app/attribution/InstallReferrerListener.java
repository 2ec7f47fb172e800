/*
 * Receives the result of connecting an InstallReferrerClient and turns it into a single status
 * string for a StatusCallback. On success the referrer details are copied into an
 * AppInstallReferrer bean and serialized with Gson, and the JSON goes to the callback. Some
 * failures report a fixed status string instead, and the remaining response codes end without any
 * callback.
 */
package app.attribution;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.github.bean.AppInstallReferrer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.callback.StatusCallback;

import core.text.decoder.StringDecoder;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    /**
     * The same client whose connection this listener watches; its details are read only after
     * setup reports OK.
     */
    public final InstallReferrerClient client;
    public final StatusCallback callback;

    public InstallReferrerListener(InstallReferrerClient installReferrerClient, StatusCallback statusCallback) {
        this.client = installReferrerClient;
        this.callback = statusCallback;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        DebugLog.logDebug(StringDecoder.decode(""));
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // SERVICE_UNAVAILABLE and FEATURE_NOT_SUPPORTED each report a status string, while any
        // other non-OK code, such as a developer error, returns without calling the callback.
        if (responseCode != InstallReferrerResponse.OK) {
            if (responseCode != InstallReferrerResponse.SERVICE_UNAVAILABLE) {
                if (responseCode == InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                    this.callback.onStatus(StringDecoder.decode(""));
                    return;
                }
                return;
            }
            this.callback.onStatus(StringDecoder.decode(""));
            return;
        }
        ReferrerDetails referrerDetails = null;
        try {
            // The binder call can fail with RemoteException even after a successful setup; that
            // case reports a status and stops before any field is read.
            referrerDetails = this.client.getInstallReferrer();
        } catch (RemoteException e) {
            e.printStackTrace();
            this.callback.onStatus(StringDecoder.decode(""));
            return;
        }
        String installReferrer = referrerDetails.getInstallReferrer();
        long referrerClickTimestampSeconds = referrerDetails.getReferrerClickTimestampSeconds();
        long installBeginTimestampSeconds = referrerDetails.getInstallBeginTimestampSeconds();
        long referrerClickTimestampServerSeconds = referrerDetails.getReferrerClickTimestampServerSeconds();
        long installBeginTimestampServerSeconds = referrerDetails.getInstallBeginTimestampServerSeconds();
        String installVersion = referrerDetails.getInstallVersion();
        boolean googlePlayInstantParam = referrerDetails.getGooglePlayInstantParam();
        // Gson serializes the bean by its field names, so these field names become the keys in the
        // JSON the callback receives.
        AppInstallReferrer appInstallReferrer = new AppInstallReferrer();
        appInstallReferrer.install_referrer = installReferrer;
        appInstallReferrer.referrer_click_timestamp_seconds = referrerClickTimestampSeconds;
        appInstallReferrer.install_begin_timestamp_seconds = installBeginTimestampSeconds;
        appInstallReferrer.referrer_click_timestamp_server_seconds = referrerClickTimestampServerSeconds;
        appInstallReferrer.install_begin_timestamp_server_seconds = installBeginTimestampServerSeconds;
        appInstallReferrer.install_version = installVersion;
        appInstallReferrer.google_play_instant = googlePlayInstantParam;
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        String json = gson.toJson(appInstallReferrer);
        // A null result is replaced by an empty string so the callback never receives null.
        if (json == null) {
            json = "";
        }
        this.callback.onStatus(json);
        DebugLog.logDebugTagged(StringDecoder.decode(""), json);
    }
}
