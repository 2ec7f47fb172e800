/*
 * OkHttp interceptor that decompresses response bodies after the network call. It compares one
 * response header against three decoded values in turn. On the first match it reads the whole body
 * and inflates it with gzip, Brotli or raw deflate, removes two decoded header names and returns a
 * rebuilt response for the same request. Responses with no match, or with a null body, pass
 * through unchanged.
 */
package app.net.callback;

import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.GzipSource;
import okio.Okio;

import org.brotli.dec.BrotliInputStream;

import core.text.decoder.StringDecoder;

public class DecodingInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Calling equalsIgnoreCase on the decoded literal tolerates a missing header:
        // response.header returns null and the comparison is just false.
        if (StringDecoder.decode("").equalsIgnoreCase(response.header(StringDecoder.decode("")))) {
            if (response.body() != null) {
                // readByteArray pulls the entire decompressed body into memory, and the original
                // content type is kept for the new body.
                ResponseBody body = ResponseBody.create(Okio.buffer(new GzipSource(response.body().source())).readByteArray(), response.body().contentType());
                Headers.Builder headBuilder = response.headers().newBuilder();
                // removeAll drops every value stored under a name, not only the first one.
                headBuilder.removeAll(StringDecoder.decode(""));
                headBuilder.removeAll(StringDecoder.decode(""));
                Headers headers = headBuilder.build();

                // Response.Builder(response) copies status, protocol and the other fields, so only
                // headers, body and request are replaced.
                Response.Builder responseBuilder = new Response.Builder(response);
                responseBuilder.headers(headers);
                responseBuilder.body(body);
                responseBuilder.request(response.request());
                response = responseBuilder.build();
            }
            // Returning here means a response is decoded at most once, even if a later branch
            // would also match.
            return response;
        }
        if (StringDecoder.decode("").equalsIgnoreCase(response.header(StringDecoder.decode("")))) {
            if (response.body() != null) {
                // Brotli goes through an InputStream bridge, because BrotliInputStream is a
                // java.io stream and not an okio Source.
                ResponseBody body = ResponseBody.create(Okio.buffer(Okio.source(new BrotliInputStream(response.body().source().inputStream()))).readByteArray(), response.body().contentType());
                Headers.Builder headBuilder = response.headers().newBuilder();
                headBuilder.removeAll(StringDecoder.decode(""));
                headBuilder.removeAll(StringDecoder.decode(""));
                Headers headers = headBuilder.build();

                Response.Builder responseBuilder = new Response.Builder(response);
                responseBuilder.headers(headers);
                responseBuilder.body(body);
                responseBuilder.request(response.request());
                response = responseBuilder.build();
            }
            return response;
        }
        if (StringDecoder.decode("").equalsIgnoreCase(response.header(StringDecoder.decode("")))) {
            if (response.body() != null) {
                // Raw deflate stream without zlib header
                ResponseBody body = ResponseBody.create(Okio.buffer(Okio.source(new InflaterInputStream(response.body().byteStream(), new Inflater(true)))).readByteArray(), response.body().contentType());
                Headers.Builder headBuilder = response.headers().newBuilder();
                headBuilder.removeAll(StringDecoder.decode(""));
                headBuilder.removeAll(StringDecoder.decode(""));
                Headers headers = headBuilder.build();

                Response.Builder responseBuilder = new Response.Builder(response);
                responseBuilder.headers(headers);
                responseBuilder.body(body);
                responseBuilder.request(response.request());
                response = responseBuilder.build();
            }
            return response;
        }
        // When no header value matches, the network response is returned as is.
        return response;
    }
}
