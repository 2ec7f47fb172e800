// Stand-in for an ad SDK internal type.
package app.ads.di;

class AdOverlayListenerProvider extends Provider {
    AdOverlayListenerProvider(Object... a) {}
}
