/*
 * Base for OkHttp callbacks that read the whole response body and pass it, with its status code,
 * to onResult. The body is decrypted with the tag and the fixed token from
 * PayloadBuilder.generateToken, except for a 403 whose body contains a marker string. OkHttp calls
 * onResponse on a background thread, so subclasses that touch the UI go through postToMainThread,
 * which uses the RequestDispatcher's main-thread handler.
 */
package app.net.callback;

import android.os.Handler;

import java.io.IOException;

import app.attribution.PayloadBuilder;

import app.util.DeviceIdProvider;

import core.text.decoder.StringDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ApiResponseCallback implements Callback {
    /**
     * Given to decryptResponse as the key that, with the token, decrypts each response body.
     */
    public final String tag;

    public ApiResponseCallback(String tag) {
        this.tag = tag;
    }

    public abstract void onResult(String body, int statusCode);

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        int statusCode = response.code();
        // string() reads and closes the body, so it can only be read once; a missing body counts
        // as an empty string.
        String bodyText = body == null ? "" : body.string();
        // a matching 403 body is passed on unchanged, every other body is decrypted first
        if (statusCode == 403 && bodyText.contains(StringDecoder.decode(""))) {
            onResult(bodyText, statusCode);
            return;
        }
        onResult(DeviceIdProvider.decryptResponse(bodyText, this.tag, PayloadBuilder.generateToken()), statusCode);
    }

    /**
     * If the dispatcher has no main handler, the runnable is silently dropped and never runs.
     */
    public void postToMainThread(Runnable runnable) {
        RequestDispatcher dispatcher = RequestDispatcher.getInstance();
        Handler handler = dispatcher.mainHandler;
        if (handler != null) {
            handler.post(runnable);
        }
    }
}
