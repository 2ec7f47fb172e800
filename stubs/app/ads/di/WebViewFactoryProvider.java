// Stand-in for an ad SDK internal type.
package app.ads.di;

class WebViewFactoryProvider extends Provider {
    WebViewFactoryProvider(Object... a) {}
}
