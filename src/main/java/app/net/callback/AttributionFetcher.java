package app.net.callback;

import app.attribution.PayloadBuilder;
import app.callback.ConfigCallback;

import app.util.DeviceIdProvider;

import u34dc.u31ac;
import u34dc.ubd0;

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
            store.apiKey = DeviceIdProvider.generateKey();
            ubd0 body = PayloadBuilder.buildRequestBody(store.context, store.apiKey,
                    store.appInfo, false);
            String signature = PayloadBuilder.signRequest(store.apiKey, body);
            u31ac.u4bc headersBuilder = new u31ac.u4bc();
            headersBuilder.Ҽ(StringDecoder.decode(""), signature);
            u31ac headers = headersBuilder.ᙎ();
            RequestDispatcher.getInstance().execute(StringDecoder.decode(""),
                    ApiClient.instance.getEndpoint(),
                    body, headers,
                    new SessionUpdateHandler(store, store.apiKey, store.context, cb));
        }
    }

    @Override
    public void onLoaded(String value, boolean isFirstLaunch) {
        if (callback != null) callback.onLoaded(value, isFirstLaunch);
    }
}
