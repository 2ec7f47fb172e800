// Stand-in for an ad SDK internal type.
package app.ads.di;

class UrlProviderFactory extends Provider {
    UrlProviderFactory(Object... a) {}
}
