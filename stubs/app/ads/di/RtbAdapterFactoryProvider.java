// Stand-in for an ad SDK internal type.
package app.ads.di;

class RtbAdapterFactoryProvider extends Provider {
    RtbAdapterFactoryProvider(Object... a) {}
}
