package app.net.callback;

import java.util.ArrayList;
import java.util.Map;

import app.callback.TypedCallback;

/**
 * One request to the backend as the app hands it to RequestDispatcher: its HTTP method (path),
 * url, plain body, extra headers (params), url segments, and the callback told its answer.
 */
public class Request {
    public final String path;
    public final String baseUrl;
    public final String body;
    public final TypedCallback callback;
    public Map<String, String> params;
    public ArrayList<String> segments;
    public int retryCount;

    public Request(String path, String baseUrl, String body, TypedCallback callback) {
        this.path = path;
        this.baseUrl = baseUrl;
        this.body = body;
        this.callback = callback;
    }
}
