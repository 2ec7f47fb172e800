// Stand-in for an ad SDK internal type.
package app.ads.di;

class BundleSignalProvider extends Provider {
    BundleSignalProvider(Object... a) {}
}
