// Stand-in for an ad SDK internal type.
package app.ads.di;

class AdMetadataDispatcherProvider extends Provider {
    AdMetadataDispatcherProvider(Object... a) {}
}
