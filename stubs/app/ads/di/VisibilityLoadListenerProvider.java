// Stand-in for an ad SDK internal type.
package app.ads.di;

class VisibilityLoadListenerProvider extends Provider {
    VisibilityLoadListenerProvider(Object... a) {}
}
