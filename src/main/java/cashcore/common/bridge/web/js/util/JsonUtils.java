/*
 * Stateless helpers; callJs does nothing when no web view is attached, so callers need not check
 * first.
 */
package cashcore.common.bridge.web.js.util;

import android.content.Context;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * Calls into the web page through the bridge, and joins the app's key to the key parts kept in
 * the resources.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * Calls the page's bridge handler of that name with the data; the page's answer is not awaited.
     */
    public static void callJs(WVJBWebView webView, String handlerName, String data) {
        if (webView != null) {
            webView.callHandler(handlerName, data, null);
        }
    }

    /**
     * The app's key: its package name.
     */
    public static String getAppKey(Context context) {
        return context.getPackageName();
    }

    /**
     * Joins the app's key and a key part read from the resources into one key.
     */
    public static String combine(String appKey, String part) {
        // Plain concatenation with the app key first: combine("a.b", "c") gives "a.bc", and a null
        // part adds the text "null".
        return appKey + part;
    }
}
