package app.jsbridge;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * Stands in where a ub61_2 is required; every value passed is discarded.
 */
public class NoopCallback implements WVJBWebView.ub61_2 {
    @Override
    public void Ҽ(Object o) {
        // noop
    }
}
