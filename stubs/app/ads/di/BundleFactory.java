// Stand-in for an ad SDK internal type.
package app.ads.di;

class BundleFactory extends Provider {
    BundleFactory(Object... a) {}
}
