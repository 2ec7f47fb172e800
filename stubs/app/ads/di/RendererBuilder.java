// Stand-in for an ad SDK internal type.
package app.ads.di;

class RendererBuilder extends Provider {
    RendererBuilder(Object... a) {}
}
