// Stand-in for an ad SDK internal type.
package app.ads.di;

class VisibilityImpressionListenerProvider extends Provider {
    VisibilityImpressionListenerProvider(Object... a) {}
}
