// Stand-in for an ad SDK internal type.
package app.ads.di;

class RendererMapProvider extends Provider {
    RendererMapProvider(Object... a) {}
}
