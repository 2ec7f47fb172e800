/*
 * OkHttp interceptor that rebuilds each outgoing request with five extra headers: the bundle id,
 * the app version, two fixed decoded values and the user agent given to the constructor. URL,
 * method, body and tags are carried over unchanged.
 */
package app.net.callback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import core.text.decoder.StringDecoder;

public class HeaderInterceptor implements Interceptor {
    /**
     * These public fields are read on every intercept, so changing them affects the next request
     * sent.
     */
    public String bundleId;
    public String appVersion;
    public String userAgent;

    public HeaderInterceptor(String bundleId, String appVersion, String userAgent) {
        this.bundleId = bundleId;
        this.appVersion = appVersion;
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (request == null) {
            throw null;
        }
        new LinkedHashMap();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        // Tags are copied into a fresh map and later frozen with Util.toImmutableMap, so the new
        // Request does not share the original's map.
        LinkedHashMap tags = request.getTags$okhttp().isEmpty() ? new LinkedHashMap() : new LinkedHashMap(request.getTags$okhttp());
        Headers.Builder headersBuilder = request.headers().newBuilder();

        // Headers.Builder.add appends, so an existing header of the same name stays and the
        // request then carries both values.
        headersBuilder.add(StringDecoder.decode(""), this.bundleId);
        headersBuilder.add(StringDecoder.decode(""), this.appVersion);
        headersBuilder.add(StringDecoder.decode(""), StringDecoder.decode(""));
        headersBuilder.add(StringDecoder.decode(""), StringDecoder.decode(""));
        headersBuilder.add(StringDecoder.decode(""), this.userAgent);

        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        Headers headers = headersBuilder.build();
        Map immutableTags = Util.toImmutableMap(tags);
        return chain.proceed(new Request(url, method, headers, body, immutableTags));
    }
}
