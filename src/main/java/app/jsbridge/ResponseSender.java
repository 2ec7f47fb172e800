package app.jsbridge;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class ResponseSender implements WVJBWebView.ub61_2 {
    public final WVJBWebView webView;
    public final String callbackId;

    public ResponseSender(WVJBWebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    @Override
    public void Ҽ(Object response) {
        // Each call builds a fresh message, so repeated calls send separate messages under the
        // same callbackId.
        WVJBWebView.u1d35_2 m = webView.new u1d35_2(null);
        m.ᙎ = callbackId;
        m.㘮 = response;
        WVJBWebView.એ(webView, m);
    }
}
