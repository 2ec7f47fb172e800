// Stand-in for an ad SDK internal type.
package app.ads.di;

class OverlayDispatcherProvider extends Provider {
    OverlayDispatcherProvider(Object... a) {}
}
