// Stand-in for an ad SDK internal type.
package app.ads.di;

class PackageStoreProvider extends Provider {
    PackageStoreProvider(Object... a) {}
}
