package app.jsbridge;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * Stands in where a WVJBResponseCallback is required; every value passed is discarded.
 */
public class NoopCallback implements WVJBWebView.WVJBResponseCallback {
    @Override
    public void onResult(Object o) {
        // noop
    }
}
