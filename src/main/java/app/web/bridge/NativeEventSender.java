/*
 * Pushes native events to the web page. sendEvent builds a message from a service name, a
 * timestamp CallbackId, message set to true and an empty Data object. On the main thread it calls
 * NativeCallJS directly; from other threads it posts a JsCallTask to the WebView. Nothing is sent
 * while the activity or its webView is null.
 */
package app.web.bridge;

import android.os.Looper;

import com.web.webcore.ui.WebActivity;

import org.json.JSONObject;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * 	 native事件发送器
 */
public final class NativeEventSender {
    public WebActivity activity;

    public NativeEventSender(WebActivity webAct){
        this.activity = webAct;
    }

    /**
     * Ignores every reply; JsCallTask also uses it when no callback is given.
     */
    public final WVJBWebView.WVJBResponseCallback<String> defaultCallback = new WVJBWebView.WVJBResponseCallback<String>() {
        @Override
        public void onResult(String s) {

        }
    };

    public final void sendEvent(String serviceName) {
        JSONObject sendBackMsg = new JSONObject();
        JSONObject Data = new JSONObject();
        try {
            sendBackMsg.put("ServiceName", serviceName);
            // Milliseconds since the epoch, so two events sent in the same millisecond carry the
            // same id.
            sendBackMsg.put("CallbackId", String.valueOf(System.currentTimeMillis()));
            sendBackMsg.put("message", true);
            sendBackMsg.put("Data", Data);
            if(activity!=null && activity.webView!=null){
                WVJBWebView view = activity.webView;
                sendBackMsg.toString();
                if(Looper.myLooper() == Looper.getMainLooper()){
                    view.callHandler("NativeCallJS",
                            sendBackMsg.toString(),
                            defaultCallback);
                }
                else{
                    view.post(new JsCallTask(this,view,sendBackMsg,null));
                }
            }

        } catch (Exception e) {
            // Any exception is printed and the event is dropped without a retry.
            e.printStackTrace();
        }
    }
}
