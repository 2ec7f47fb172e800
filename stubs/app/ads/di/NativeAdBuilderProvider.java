// Stand-in for an ad SDK internal type.
package app.ads.di;

class NativeAdBuilderProvider extends Provider {
    NativeAdBuilderProvider(Object... a) {}
}
