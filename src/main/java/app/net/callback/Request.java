package app.net.callback;

import java.util.ArrayList;
import java.util.Map;

import app.callback.TypedCallback;

/**
 * One request to the backend as the app hands it to RequestDispatcher: its HTTP method, url,
 * plain body, extra headers, url segments, and the callback told its answer.
 */
public class Request {
    public final String method;
    public final String baseUrl;
    public final String body;
    public final TypedCallback callback;
    public Map<String, String> headers;
    public ArrayList<String> segments;
    public int retryCount;

    public Request(String method, String baseUrl, String body, TypedCallback callback) {
        this.method = method;
        this.baseUrl = baseUrl;
        this.body = body;
        this.callback = callback;
    }
}
