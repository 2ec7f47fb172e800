package app.web.http;

import okhttp3.MediaType;

/**
 * Shared OkHttp media type for URL-encoded form bodies in UTF-8.
 */
public class HttpConstants {
    public static final MediaType formUrlEncoded = MediaType.get("application/x-www-form-urlencoded; charset=UTF-8");
}
