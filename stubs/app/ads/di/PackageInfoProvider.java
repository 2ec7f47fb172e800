// Stand-in for an ad SDK internal type.
package app.ads.di;

class PackageInfoProvider extends Provider {
    PackageInfoProvider(Object... a) {}
}
