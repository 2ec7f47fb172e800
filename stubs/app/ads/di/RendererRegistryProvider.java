// Stand-in for an ad SDK internal type.
package app.ads.di;

class RendererRegistryProvider extends Provider {
    RendererRegistryProvider(Object... a) {}
}
