/*
 * Process-wide singleton that turns app-level Request objects into signed OkHttp calls.
 * processRequest checks the method against an allowed list, then either encodes segments into the
 * URL or encrypts the body. It signs the request with the user key and enqueues it on apiService,
 * with a ResponseCallback handling the reply. requestToken builds one such request to refresh the
 * session token. The pendingRequests queue and the flushing flag are shared with ResponseCallback
 * and QueueFlushCallback to hold and replay requests rejected while the token was stale.
 */
package app.net.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DeviceIdProvider;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import u362e.ua8f.api.ApiClient;

import app.attribution.Base58;
import app.attribution.DebugLog;
import app.attribution.PayloadBuilder;
import app.callback.TypedCallback;

import core.text.decoder.StringDecoder;

public class RequestDispatcher {
    public final Handler mainHandler;
    /**
     * Copy-on-write, so other classes can remove entries while iterating over a snapshot.
     */
    public final CopyOnWriteArrayList<Request> pendingRequests;
    /**
     * Volatile so that a write from one thread is seen by the other threads that check it.
     */
    public volatile boolean flushing;
    public static final String TOKEN_METHOD = StringDecoder.decode("");
    public static final String BODILESS_METHOD = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * processRequest accepts only methods that match one of these entries, compared without regard
     * to case.
     */
    public static final String[] SUPPORTED_KEYS = new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };
    /**
     * When set, this must be a ResultCallback, because requestToken casts it to that type.
     */
    public CallbackMarker attributionListener;
    /**
     * Must be assigned before execute runs, since it is dereferenced without a check.
     */
    public OkHttpClient apiService;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation guarantees a single instance.
     */
    public static final class DispatcherHolder {
        public static final RequestDispatcher instance = new RequestDispatcher();
    }

    public static RequestDispatcher getInstance() {
        return DispatcherHolder.instance;
    }

    private RequestDispatcher() {
        // The handler is bound to the main looper, so tasks posted to it run on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingRequests = new CopyOnWriteArrayList<>();
        this.flushing = false;
    }

    public final void requestToken(String url, final TypedCallback<String> callback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(""), ApiClient.instance.session.getLinkId());
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        }
        // The JSON with the link id is wrapped with the user key. If put failed, the object is
        // wrapped empty.
        String encodedPayload = PayloadBuilder.wrapPayload(ApiClient.instance.getUserKey(), obj);

        Request temp = new Request(TOKEN_METHOD, url, encodedPayload, new TypedCallback() {
            @Override
            public void onSuccess(Object result) {
                String body = (String) result;
                try {
                    JSONObject json = new JSONObject(body);
                    JSONObject nested = json.getJSONObject(StringDecoder.decode(""));
                    String rawToken = nested.getString(StringDecoder.decode(""));
                    // The token is cut after the first delimiter and then up to the next one. If
                    // the first delimiter is absent, indexOf gives -1 and the cut starts at 0. A
                    // missing second delimiter makes substring throw, and the JSONException
                    // handler does not catch that.
                    String tokenValue = rawToken.substring(rawToken.indexOf(StringDecoder.decode("")) + 1);
                    String base64Part = tokenValue.substring(0, tokenValue.indexOf(StringDecoder.decode("")));
                    String decodedJson = new String(Base64.decode(base64Part, Base64.NO_WRAP), StandardCharsets.UTF_8);
                    JSONObject parsed = new JSONObject(decodedJson);
                    String id = parsed.getString(StringDecoder.decode(""));

                    if (attributionListener != null) {
                        // The cast throws ClassCastException if some other CallbackMarker was set.
                        ResultCallback listener = (ResultCallback) attributionListener;
                        listener.saveValues(id, rawToken);
                    }
                } catch (JSONException ignored) {
                    ignored.printStackTrace();
                }
                // This runs even when parsing failed, so the caller gets success and the raw body
                // whether or not values were saved.
                callback.onSuccess(body);
            }

            @Override
            public void onError(String error) {
                DebugLog.logDebug(error);
                callback.onError(error);
            }
        });
        // The token request goes through the same method check, signing and encryption as any
        // other request.
        processRequest(temp);
    }

    public void execute(final String method, final String url, RequestBody requestBody,
                        Headers headers, Callback callback) {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .method(method, requestBody)
                .headers(headers)
                .build();

        Call call = apiService.newCall(request);
        // enqueue runs the call asynchronously and reports to the callback on an OkHttp thread.
        call.enqueue(callback);
    }

    public final void processRequest(final Request request) {
        String upperMethod = request.method.toUpperCase();
        boolean valid = false;
        for (String key : SUPPORTED_KEYS) {
            if (key.equalsIgnoreCase(upperMethod)) {
                valid = true;
                break;
            }
        }

        // A method not in SUPPORTED_KEYS gets an error callback and no network call.
        if (!valid) {
            request.callback.onError(StringDecoder.decode(""));
            return;
        }

        String session = ApiClient.instance.getUserKey();
        String finalUrl = request.baseUrl;

        // Without a body the segments travel encoded in the url
        if (BODILESS_METHOD.equalsIgnoreCase(request.method)) {
            if (request.segments != null && request.segments.size() > 0) {
                ArrayList<String> segments = request.segments;
                JsonArray jsonArray = new JsonArray();
                for (String piece : segments) jsonArray.add(piece);
                // All segments become a single path segment. For segments a and b, the JSON text
                // ["a","b"] is Base58-encoded and appended to baseUrl. getBytes uses the platform
                // default charset.
                String base58Encoded = Base58.encode(jsonArray.toString().getBytes());
                HttpUrl.Builder urlBuilder = HttpUrl.get(request.baseUrl).newBuilder();
                urlBuilder.addPathSegment(base58Encoded);
                finalUrl = urlBuilder.toString();
            }
        }

        RequestBody body = null;
        if (!BODILESS_METHOD.equalsIgnoreCase(request.method)) {
            // The body string is wrapped and read back to get its serialized form. That form is
            // then encrypted with the user key and a freshly generated token.
            RequestBody original = RequestBody.create(request.body, PayloadBuilder.MEDIA_TYPE);
            String jsonPayload = PayloadBuilder.bodyToString(original);
            String tokenData = PayloadBuilder.generateToken();
            String builtPayload = DeviceIdProvider.encryptPayload(jsonPayload, session, tokenData);
            body = RequestBody.create(builtPayload, PayloadBuilder.MEDIA_TYPE);
        }

        // For the bodiless method, body is still null when it is signed.
        String signature = PayloadBuilder.signRequest(session, body);
        Headers.Builder headersBuilder = new Headers.Builder();
        headersBuilder.add(StringDecoder.decode(""), signature);
        headersBuilder.add(StringDecoder.decode(""), ApiClient.instance.session.getLinkId());

        // Caller headers come after the signature and link id, and entries with null values are
        // skipped.
        if (request.headers != null) {
            for (String key : request.headers.keySet()) {
                String value = request.headers.get(key);
                if (value != null) headersBuilder.add(key, value);
            }
        }

        Headers headers = headersBuilder.build();
        // ResponseCallback is abstract, hence the empty anonymous subclass. The user key is passed
        // to it as its tag.
        final ResponseCallback responseCallback = new ResponseCallback(request, session) {};
        execute(request.method, finalUrl, body, headers, responseCallback);
    }
}
