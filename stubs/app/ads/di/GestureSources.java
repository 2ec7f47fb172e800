// Stand-in for an ad SDK internal type.
package app.ads.di;

class GestureSources extends Provider {
    GestureSources(Object... a) {}
}
