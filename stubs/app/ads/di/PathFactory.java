// Stand-in for an ad SDK internal type.
package app.ads.di;

class PathFactory extends Provider {
    PathFactory(Object... a) {}
}
