// Stand-in for an ad SDK internal type.
package app.ads.di;

class AdapterRendererProvider<T> extends Provider<T> {
    AdapterRendererProvider(Object... a) {}
}
