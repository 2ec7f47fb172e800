package app.web.jsbridge;

import wendu.webviewjavascriptbridge.WVJBWebView;

public final class ObjectLogHandler implements WVJBWebView.ub61_2{
    @Override
    public void Ҽ(Object o) {
        // The result is discarded. o must not be null, or this throws NullPointerException.
        o.toString();
    }
}
