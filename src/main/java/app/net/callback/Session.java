package app.net.callback;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.github.bean.AppInfo;
import com.kochava.base.Tracker;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Headers;
import okhttp3.RequestBody;

import u362e.ua8f.api.ApiClient;

import app.attribution.DebugLog;
import app.attribution.InstallReferrerListener;
import app.attribution.PayloadBuilder;
import app.callback.ConfigCallback;
import app.callback.StatusCallback;
import app.callback.TypedCallback;
import app.util.DeviceIdProvider;

import core.text.decoder.StringDecoder;

/**
 * This device's session with the backend. start() configures Kochava, asks for the advertising id
 * and the install referrer, then handleStatus() opens the session with the stored device key, or
 * (through AttributionFetcher) registers a new key when none is stored.
 */
public class Session {
    public static boolean debug;

    public final Context context;
    public final AppInfo deviceInfo = new AppInfo();
    public String kochavaId;
    public String apiUrl;
    public String apiKey;
    public JSONObject data;
    public boolean initialized;

    public Session(Context context) {
        this.context = context;
        this.data = PayloadBuilder.loadStoredJson(context);
        deviceInfo.bundleId = context.getPackageName();
        try {
            deviceInfo.appVersion = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            deviceInfo.appVersion = "";
        }
        deviceInfo.deviceUserAgent = System.getProperty("http.agent");
    }

    public void start(final ConfigCallback callback) {
        if (initialized) {
            return;
        }
        initialized = true;
        Tracker.configure(new Tracker.Configuration(context)
                .setAppGuid(kochavaId)
                .setAttributionUpdateListener(new AttributionListener(this, context)));
        DeviceIdProvider.fetchAdvertisingId(context, new StatusCallback() {
            @Override
            public void onStatus(String advertisingId) {
                deviceInfo.advertisingId = advertisingId;
                InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
                client.startConnection(new InstallReferrerListener(client,
                        new CallbackForwarder(Session.this, PayloadBuilder.loadStoredValue(context), callback)));
            }
        });
    }

    public void handleStatus(String key, ConfigCallback callback, String installReferrer) {
        deviceInfo.installReferrer = installReferrer;
        deviceInfo.kochavaDeviceId = Tracker.getDeviceId();
        ConfigCallback fetcher = new AttributionFetcher(this, callback);
        if (TextUtils.isEmpty(key)) {
            // nothing stored: this device registers a key of its own
            fetcher.onFailure(installReferrer);
            return;
        }
        apiKey = key;
        RequestBody body = PayloadBuilder.buildRequestBody(context, key, deviceInfo, false);
        Headers headers = new Headers.Builder()
                .add(StringDecoder.decode(""), PayloadBuilder.signRequest(key, body)).build();
        RequestDispatcher.getInstance().execute(StringDecoder.decode(""), ApiClient.instance.getEndpoint(),
                body, headers, new AttributionSession(this, key, context, fetcher));
    }

    // Only a device with no stored user registers, and only once Kochava has its app id.
    public boolean isTrackerConfigured(String storedValue) {
        return TextUtils.isEmpty(storedValue) && !TextUtils.isEmpty(kochavaId);
    }

    public String getLinkId() {
        return DeviceIdProvider.optString(data, StringDecoder.decode(""));
    }

    public void sendAttribution(Context context, String attribution) {
        if (TextUtils.isEmpty(attribution)) {
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(""), attribution);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient api = ApiClient.instance;
        api.send(StringDecoder.decode(""), api.getEndpoint(),
                PayloadBuilder.wrapPayload(PayloadBuilder.loadStoredValue(context), payload), null, null,
                new TypedCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        DebugLog.logDebug(result);
                    }

                    @Override
                    public void onError(String error) {
                        DebugLog.logDebug(error);
                    }
                });
    }
}
