// Stand-in for an ad SDK internal type.
package app.ads.di;

class AdRequestFactory extends Provider {
    AdRequestFactory(Object... a) {}
}
