// Stand-in for an ad SDK internal type.
package app.ads.di;

class ExposureListenerProvider extends Provider {
    ExposureListenerProvider(Object... a) {}
}
