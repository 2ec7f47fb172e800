/*
 * InstanceHolder.instance and instance are one shared object. session must be set before
 * getEndpoint is called, because it reads the session unchecked, while getUserKey passes null on
 * when there is no session. send only builds a Request and leaves all I/O to the dispatcher.
 */
package u362e.ua8f.api;

import java.util.ArrayList;
import java.util.Map;

import app.attribution.PayloadBuilder;
import app.callback.TypedCallback;
import app.net.callback.Request;
import app.net.callback.RequestDispatcher;
import app.net.callback.Session;

/**
 * The app's one client of its backend: it keeps the session, the status code of the last session
 * answer, and sends the app's requests, signed and encrypted, through RequestDispatcher.
 */
public class ApiClient {
    public static final ApiClient instance = new ApiClient();

    public static final class InstanceHolder {
        public static final ApiClient instance = ApiClient.instance;
    }

    public Session session;
    /**
     * volatile, so a value written by one thread is seen by reads on other threads without
     * locking.
     */
    public volatile int statusCode;

    public String getEndpoint() {
        return session.apiUrl;
    }

    // The device key the session was opened with: the user id and the key requests are signed with.
    public String getUserKey() {
        return PayloadBuilder.loadStoredValue(session == null ? null : session.context);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void send(String method, String url, String body, Map<String, String> headers,
                     ArrayList<String> segments, TypedCallback callback) {
        Request request = new Request(method, url, body, callback);
        request.headers = headers;
        request.segments = segments;
        RequestDispatcher.getInstance().processRequest(request);
    }
}
