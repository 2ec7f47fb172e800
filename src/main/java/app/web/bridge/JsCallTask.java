package app.web.bridge;

import org.json.JSONObject;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * Runnable that sends one JSON message to the page's NativeCallJS bridge handler. It can be posted
 * to the view to reach the UI thread or run directly on it. A null callback falls back to the
 * sender's defaultCallback, which ignores the reply.
 */
public class JsCallTask implements Runnable{
    public final NativeEventSender sender;
    public final WVJBWebView view;
    public final JSONObject message;
    public final WVJBWebView.WVJBResponseCallback callback;

    public JsCallTask(NativeEventSender sender, WVJBWebView view, JSONObject message, WVJBWebView.WVJBResponseCallback callback) {
        this.sender = sender;
        this.view = view;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        view.callHandler("NativeCallJS",
                message.toString(),
                callback == null ? sender.defaultCallback: callback);
    }
}
