package app.web.jsbridge;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * Bridge response callback whose onResult turns the reply into a string and discards it.
 */
public final class ObjectLogHandler implements WVJBWebView.WVJBResponseCallback{
    @Override
    public void onResult(Object o) {
        o.toString();
    }
}
