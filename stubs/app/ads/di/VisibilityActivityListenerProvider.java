// Stand-in for an ad SDK internal type.
package app.ads.di;

class VisibilityActivityListenerProvider extends Provider {
    VisibilityActivityListenerProvider(Object... a) {}
}
