package app.startup;

import app.callback.StatusCallback;

/**
 * Completes the shared app information once the advertising id is known, and tells the listener.
 */
public class AdIdFetcher implements StatusCallback {
    public final AppContext appContext;
    public final String versionName;
    public final String packageName;
    public final String deviceId;
    public final AppContext.Listener listener;

    public AdIdFetcher(AppContext appContext, String versionName, String packageName, String deviceId,
                       AppContext.Listener listener) {
        this.appContext = appContext;
        this.versionName = versionName;
        this.packageName = packageName;
        this.deviceId = deviceId;
        this.listener = listener;
    }

    @Override
    public void onStatus(String advertisingId) {
        appContext.appInfo.app_version = versionName;
        appContext.appInfo.bundle_id = packageName;
        appContext.appInfo.device_id = deviceId;
        appContext.appInfo.ad_id = advertisingId;
        listener.onAppInfoReady(appContext.appInfo);
    }
}
