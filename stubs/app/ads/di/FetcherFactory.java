// Stand-in for an ad SDK internal type.
package app.ads.di;

class FetcherFactory extends Provider {
    FetcherFactory(Object... a) {}
}
