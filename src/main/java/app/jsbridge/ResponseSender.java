/*
 * Returns a result to the JavaScript caller: each onResult call builds a message carrying the
 * stored callbackId and the response, then queues it on the stored webView.
 */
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
        // WVJBMessage is an inner class, so it is created through this webView.
        WVJBWebView.WVJBMessage message = webView.new WVJBMessage();
        message.responseId = callbackId;
        message.responseData = response;
        webView.queueMessage(message);
    }
}
