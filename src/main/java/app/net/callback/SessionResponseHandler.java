package app.net.callback;

import android.content.Context;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

import u362e.ua8f.api.ApiClient;

import app.attribution.AttributionProvider;
import app.attribution.PayloadBuilder;
import app.callback.ConfigCallback;

import core.text.decoder.StringDecoder;

/**
 * The answer to a session request made with a device key (the tag its answer is decrypted with).
 * A 2xx JSON answer is stored with that key, so that key becomes the stored user; the attribution
 * known so far is then sent and the callback told, with whether the key is new to this device.
 */
public abstract class SessionResponseHandler extends ApiResponseCallback {
    public final Context context;
    public final ConfigCallback callback;

    public SessionResponseHandler(String key, Context context, ConfigCallback callback) {
        super(key);
        this.context = context;
        this.callback = callback;
    }

    public abstract void updateData();

    public abstract void onSessionReady(String key);

    public abstract void finish();

    @Override
    public void onFailure(Call call, final IOException e) {
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                finish();
                callback.onFailure(e.getMessage());
            }
        });
    }

    @Override
    public void onResult(final String body, final int statusCode) {
        ApiClient.instance.statusCode = statusCode;
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                if (statusCode >= 200 && statusCode < 300) {
                    try {
                        answer = new JSONObject(body);
                        answer.put(StringDecoder.decode(""), tag);
                    } catch (JSONException e) {
                        answer = null;
                    }
                }
                finish();
                if (answer == null) {
                    callback.onFailure(body);
                    return;
                }
                boolean firstLaunch = !tag.equals(PayloadBuilder.loadStoredValue(context));
                PayloadBuilder.storeValue(context, answer.toString());
                updateData();
                onSessionReady(AttributionProvider.getAttribution());
                callback.onLoaded(body, firstLaunch);
            }
        });
    }
}
