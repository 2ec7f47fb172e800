/*
 * OkHttp callback that relays one request's outcome to the page as a c_g bridge message tagged
 * with the caller's id. A network failure becomes buildError with code -1 and the exception
 * message. A response of any HTTP status becomes buildErrorWithData with message success, code 200
 * and the body text in data, so the page has to judge the body itself. Both paths move to the main
 * looper and run JsCallTask there, because OkHttp delivers these callbacks on its own threads.
 */
package app.web.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import app.web.bridge.JsCallTask;
import app.web.bridge.NativeEventSender;
import app.web.bridge.ResponseFactory;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

public abstract class JsonHttpCallback implements Callback {

    private ResponseFactory responseFactory = new ResponseFactory();
    private String calledId;
    private NativeEventSender sender;

    public JsonHttpCallback(String calledId, NativeEventSender sender) {
        this.calledId = calledId;
        this.sender = sender;
    }

    /**
     * 网络失败
     */
    @Override
    public void onFailure(Call call, final IOException e) {
        try{
            String value = call.request().url().toString();
        }catch (Exception exception){
            exception.printStackTrace();
        }
        e.getMessage();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Unlike sendEvent, this does not check sender.activity or its webView, so both
                // must still exist when the main thread runs it.
                new JsCallTask(sender, sender.activity.webView, responseFactory.buildError(e.getMessage(), calledId, "c_g", -1), null).run();
            }
        });
    }

    @Override
    public void onResponse(Call call, final Response response) {
        final int httpCode = response.code();
        String bodyString;
        try {
            // A failed body read reaches the page as a network failure.
            bodyString = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            // The body is reported as a -1 failure, and the return stops a success message from
            // also being sent.
            onFailure(call, e);
            return;
        }
        // An empty body still goes out as a success, with data set to "".
        final String responseString = TextUtils.isEmpty(bodyString) ? "" : bodyString;

        final Headers headers = response.headers();

        String finalUrl;
        try{
            finalUrl = call.request().url().toString();
        }catch (Exception e){
            e.printStackTrace();
            finalUrl = "unknown url";
        }

        // The page is called from the main thread; the body was already read here, off that
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onResponse(responseString);
            }
        });
    }

    private void onResponse(String responseString) {
        try {
            Log.d("luckylucky", "responseString : " + responseString);
            // The code and message are fixed whatever the status: a 404 with body "not found"
            // reaches the page as error_code 200 with data "not found".
            new JsCallTask(sender, sender.activity.webView, responseFactory.buildErrorWithData("success", calledId, "c_g", 200,responseString), null).run();
        } catch (Exception e) {
            // Reached if building or sending throws; the body itself is never parsed as JSON here.
            e.printStackTrace();
            Log.d("luckylucky", "convert json failed : " );
            new JsCallTask(sender, sender.activity.webView, responseFactory.buildError("convert json failed", calledId, "c_g", -1), null).run();
        }
    }
}
