/*
 * Wraps a ConfigCallback so that a failed config load can fall back to an attribution request.
 * When onFailure finds the stored value accepted by the session, it creates a fresh key, builds
 * and signs a request body with it, and sends it through the shared RequestDispatcher. The
 * original callback is handed on to an AttributionSession. Otherwise the failure is passed
 * straight on, and successful loads are forwarded unchanged.
 */
package app.net.callback;

import app.attribution.PayloadBuilder;
import app.callback.ConfigCallback;

import app.util.DeviceIdProvider;

import okhttp3.Headers;
import okhttp3.RequestBody;

import u362e.ua8f.api.ApiClient;

import core.text.decoder.StringDecoder;

public class AttributionFetcher implements ConfigCallback {
    public final Session owner;
    public final ConfigCallback callback;

    public AttributionFetcher(Session owner, ConfigCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(String error) {
        Session store = owner;
        ConfigCallback cb = callback;
        String storedValue = PayloadBuilder.loadStoredValue(store.context);
        boolean isConfigured = store.isTrackerConfigured(storedValue);
        if (isConfigured) {
            // The new key is stored on the session before use, so the body, the signature and the
            // AttributionSession all carry the same value.
            store.apiKey = DeviceIdProvider.generateKey();
            RequestBody body = PayloadBuilder.buildRequestBody(store.context, store.apiKey,
                    store.deviceInfo, false);
            String signature = PayloadBuilder.signRequest(store.apiKey, body);
            Headers.Builder headersBuilder = new Headers.Builder();
            headersBuilder.add(StringDecoder.decode(""), signature);
            Headers headers = headersBuilder.build();
            RequestDispatcher.getInstance().execute(StringDecoder.decode(""),
                    ApiClient.instance.getEndpoint(),
                    body, headers,
                    new AttributionSession(store, store.apiKey, store.context, cb));
        } else if (cb != null) {
            // With a null callback the failure is dropped without any notice.
            cb.onFailure(error);
        }
    }

    @Override
    public void onLoaded(String value, boolean isFirstLaunch) {
        if (callback != null) callback.onLoaded(value, isFirstLaunch);
    }
}
