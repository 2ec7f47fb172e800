// Stand-in for WebViewJavascriptBridge's WVJBWebView (wendu.webviewjavascriptbridge), which is not
// served: a small working replacement with only the members the app calls. The page sends
// {"handlerName","data","callbackId"} (or {"responseId","responseData"}) as JSON text to
// window.WVJBInterface.notice(text); messages for the page go to
// WebViewJavascriptBridge._handleMessageFromJava(message) through evaluateJavascript.
package wendu.webviewjavascriptbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class WVJBWebView extends WebView {
    public static final String BRIDGE_NAME = "WVJBInterface";

    public interface WVJBResponseCallback<T> {
        void onResult(T data);
    }

    public interface WVJBHandler<T, R> {
        void handler(T data, WVJBResponseCallback<R> callback);
    }

    public class WVJBMessage {
        public Object data;
        public String callbackId;
        public String handlerName;
        public String responseId;
        public Object responseData;
    }

    private final Map<String, WVJBHandler> messageHandlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private long uniqueId = 0;

    public WVJBWebView(Context context) {
        super(context);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Only the Java interface is registered, and nothing puts WebViewJavascriptBridge into the
     * page, so the page must define it. The library injects that script itself.
     */
    private void init() {
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void notice(final String info) {
                mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        flushMessageFromJs(info);
                    }
                });
            }
        }, BRIDGE_NAME);
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        if (handlerName != null && handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        WVJBMessage message = new WVJBMessage();
        message.handlerName = handlerName;
        message.data = data;
        if (responseCallback != null) {
            message.callbackId = "java_cb_" + (++uniqueId);
            responseCallbacks.put(message.callbackId, responseCallback);
        }
        queueMessage(message);
    }

    /**
     * Sends at once with no start-up queue, so early messages can reach a page that has no bridge
     * yet. The library holds messages until its script is in the page.
     */
    public void queueMessage(WVJBMessage message) {
        final String script = "WebViewJavascriptBridge._handleMessageFromJava(" + toJson(message) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    private void flushMessageFromJs(String info) {
        JSONObject json;
        try {
            json = new JSONObject(info);
        } catch (Exception e) {
            Log.e("WVJBWebView", "Bad message from JS: " + info, e);
            return;
        }
        String responseId = json.optString("responseId", null);
        if (responseId != null) {
            WVJBResponseCallback callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.onResult(json.isNull("responseData") ? null : json.optString("responseData"));
            }
            return;
        }
        final String callbackId = json.optString("callbackId", null);
        WVJBResponseCallback callback = new WVJBResponseCallback() {
            @Override
            public void onResult(Object data) {
                if (callbackId != null) {
                    WVJBMessage message = new WVJBMessage();
                    message.responseId = callbackId;
                    message.responseData = data;
                    queueMessage(message);
                }
            }
        };
        WVJBHandler handler = messageHandlers.get(json.optString("handlerName"));
        if (handler == null) {
            Log.e("WVJBWebView", "No handler for message from JS: " + info);
            return;
        }
        handler.handler(json.opt("data"), callback);
    }

    private static String toJson(WVJBMessage message) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("handlerName", message.handlerName);
            json.putOpt("data", message.data);
            json.putOpt("callbackId", message.callbackId);
            json.putOpt("responseId", message.responseId);
            json.putOpt("responseData", message.responseData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
