// Stand-in for an ad SDK internal type.
package app.ads.di;

class LoaderFactory extends Provider {
    LoaderFactory(Object... a) {}
}
