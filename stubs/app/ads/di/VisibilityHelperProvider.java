// Stand-in for an ad SDK internal type.
package app.ads.di;

class VisibilityHelperProvider extends Provider {
    VisibilityHelperProvider(Object... a) {}
}
