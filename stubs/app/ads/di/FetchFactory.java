// Stand-in for an ad SDK internal type.
package app.ads.di;

class FetchFactory extends Provider {
    FetchFactory(Object... a) {}
}
