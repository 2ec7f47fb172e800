package app.startup.http;

import okhttp3.OkHttpClient;

/**
 * The plain HTTP client for requests the web pages make themselves (no signing, no app headers).
 */
public class HttpClientFactory {
    public static final class Holder {
        public static final HttpClientFactory instance = new HttpClientFactory();
    }

    public OkHttpClient client;

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
