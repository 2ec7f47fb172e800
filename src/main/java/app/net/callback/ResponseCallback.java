/*
 * OkHttp callback for requests sent by RequestDispatcher.processRequest, returning the outcome to
 * each request's own TypedCallback. Network failures and ordinary replies are passed on through
 * postToMainThread. A 403 for any method other than one decoded exception is examined under the
 * dispatcher lock. When its error code marks a stale token, the request is queued, and the first
 * such request starts a token refresh whose QueueFlushCallback later replays the queue.
 */
package app.net.callback;

import android.os.Handler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DeviceIdProvider;

import okhttp3.Call;

import u362e.ua8f.api.ApiClient;

import app.attribution.DebugLog;

import core.text.decoder.StringDecoder;

public abstract class ResponseCallback extends ApiResponseCallback {
    public final Request request;

    public ResponseCallback(Request request, String tag) {
        super(tag);
        this.request = request;
    }

    @Override
    public void onFailure(Call call, final IOException ex) {
        final Request request = this.request;
        postToMainThread(new Runnable() {
            @Override public void run() {
                DebugLog.logDebug(String.valueOf(ex.getMessage()));
                request.callback.onError(ex.getMessage());
            }
        });
    }

    @Override
    public void onResult(final String body, final int statusCode) {
        // Requests with this method never enter the token-refresh path, so a 403 on them is simply
        // reported.
        boolean shouldRetry = StringDecoder.decode("").equalsIgnoreCase(request.method);

        if (statusCode == 403 && !shouldRetry) {
            RequestDispatcher dispatcher = RequestDispatcher.getInstance();
            // Locking the singleton serialises concurrent 403 handlers, so only one of them can
            // see an empty queue and start a refresh.
            synchronized (dispatcher) {
                JSONObject json = null;
                try {
                    json = new JSONObject(body);
                } catch (JSONException ignored) {
                    ignored.printStackTrace();
                }

                // Only this error code triggers a token refresh
                if (StringDecoder.decode("").equals(DeviceIdProvider.optString(json, StringDecoder.decode(""))))  {
                    // An empty queue means no refresh is pending, so this request starts one.
                    // Otherwise it waits in the queue.
                    boolean isQueueNotEmpty = dispatcher.pendingRequests.size() != 0;
                    if (!isQueueNotEmpty) {
                        dispatcher.pendingRequests.add(request);
                        DebugLog.logWarning(StringDecoder.decode(""));
                        // flushing is cleared before the refresh, so requests arriving meanwhile
                        // are held instead of replayed at once.
                        dispatcher.flushing = false;
                        // Refresh the token
                        dispatcher.requestToken(ApiClient.instance.getEndpoint(), new QueueFlushCallback(dispatcher));
                    } else {
                        DebugLog.logWarning(StringDecoder.decode(""));
                        // Add current request to the queue
                        dispatcher.pendingRequests.add(request);
                        // If the refresh has already succeeded, the request is replayed here
                        // rather than waiting for a drain that has finished.
                        if (dispatcher.flushing) {
                            // flush the queue
                            while(dispatcher.pendingRequests.size() > 0) {
                                for (Request currentRequest : dispatcher.pendingRequests) {
                                    dispatcher.processRequest(currentRequest);
                                    dispatcher.pendingRequests.remove(currentRequest);
                                }
                            }
                        }
                    }
                } else if (request.callback != null) {
                    // Other 403 bodies go to ResponseDeliveryTask through the dispatcher's main
                    // handler instead of postToMainThread.
                    Runnable r = new ResponseDeliveryTask(dispatcher, request, body);
                    Handler h = dispatcher.mainHandler;
                    if (h != null) {
                        h.post(r);
                    }
                }
            }

        } else {
            final String responseBody = body;
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // Only 200 counts as success; a 201 or 204, for example, goes to onError with
                    // the body.
                    if (statusCode == 200) {
                        ResponseCallback.this.request.callback.onSuccess(responseBody);
                    } else if (statusCode == 403) {
                        ResponseCallback.this.request.callback.onError(responseBody);
                        // A 403 reaching this branch can only come from the exempt method, and its
                        // body is also logged.
                        DebugLog.logDebug(responseBody);
                    } else {
                        ResponseCallback.this.request.callback.onError(responseBody);
                    }
                }
            });
        }
    }
}
