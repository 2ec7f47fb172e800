package app.service.log;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import u362e.ua8f.api.ApiClient;

import app.attribution.PayloadBuilder;
import app.callback.TypedCallback;

import cashcore.common.bridge.web.js.util.JsonUtils;

import core.text.decoder.StringDecoder;

/**
 * The app's remote log: entries wait in a queue until upload() sends them, as one batch, through
 * the ApiClient; a batch the backend refuses goes back to the front of the queue.
 */
public final class RemoteLogger {
    public static final List<JSONObject> queue = new ArrayList<>();

    private RemoteLogger() {
    }

    public static void init(Context context) {
        upload(context);
    }

    public static void log(LogLevel level, JSONObject data) {
        JSONObject entry = new JSONObject();
        try {
            entry.put(StringDecoder.decode(""), level.name());
            entry.put(StringDecoder.decode(""), System.currentTimeMillis());
            entry.put(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        synchronized (queue) {
            queue.add(entry);
        }
    }

    public static void reportEvent(Context context, String appKey, String userId, String event,
                                   boolean uploadNow) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(""), appKey);
            data.put(StringDecoder.decode(""), userId);
            data.put(StringDecoder.decode(""), event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        log(LogLevel.INFO, data);
        if (uploadNow) {
            upload(context);
        }
    }

    public static void upload(Context context) {
        final List<JSONObject> batch;
        synchronized (queue) {
            if (queue.isEmpty()) {
                return;
            }
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(""), JsonUtils.getAppKey(context));
            data.put(StringDecoder.decode(""), new JSONArray(batch));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient api = ApiClient.instance;
        api.send(StringDecoder.decode(""), api.getEndpoint(),
                PayloadBuilder.wrapPayload(api.getUserKey(), data), null, null,
                new TypedCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onError(String error) {
                        synchronized (queue) {
                            queue.addAll(0, batch);
                        }
                    }
                });
    }
}
