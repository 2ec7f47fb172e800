// Stand-in for an ad SDK internal type.
package app.ads.di;

class MetadataProvider extends Provider {
    MetadataProvider(Object... a) {}
}
