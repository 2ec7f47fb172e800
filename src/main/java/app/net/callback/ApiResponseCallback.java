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
    public final String tag;

    public ApiResponseCallback(String str) {
        this.tag = str;
    }

    public abstract void onResult(String str, int i);

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        int i = response.code();
        String string = body == null ? "" : body.string();
        // a matching 403 body is passed on unchanged, every other body is decrypted first
        if (i == 403 && string.contains(StringDecoder.decode(""))) {
            onResult(string, i);
            return;
        }
        onResult(DeviceIdProvider.decryptResponse(string, this.tag, PayloadBuilder.generateToken()), i);
    }

    public void postToMainThread(Runnable runnable) {
        RequestDispatcher dispatcher = RequestDispatcher.getInstance();
        Handler handler = dispatcher.mainHandler;
        if (handler != null) {
            handler.post(runnable);
        }
    }
}
