// Stand-in for an ad SDK internal type.
package app.ads.di;

class LoaderRegistryFactory extends Provider {
    LoaderRegistryFactory(Object... a) {}
}
