// Stand-in for an ad SDK internal type.
package app.ads.di;

class WebViewUtilProvider extends Provider {
    WebViewUtilProvider(Object... a) {}
}
