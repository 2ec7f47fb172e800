// Stand-in for an ad SDK internal type.
package app.ads.di;

class BundleHolder extends Provider {
    BundleHolder(Object... a) {}
}
