package app.jsbridge;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class ResponseSender implements WVJBWebView.WVJBResponseCallback {
    public final WVJBWebView webView;
    public final String callbackId;

    public ResponseSender(WVJBWebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    @Override
    public void onResult(Object response) {
        // Each call builds a fresh message, so repeated calls send separate messages under the
        // same callbackId.
        WVJBWebView.WVJBMessage m = webView.new WVJBMessage();
        m.responseId = callbackId;
        m.responseData = response;
        webView.queueMessage(m);
    }
}
