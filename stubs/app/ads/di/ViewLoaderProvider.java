// Stand-in for an ad SDK internal type.
package app.ads.di;

class ViewLoaderProvider extends Provider {
    ViewLoaderProvider(Object... a) {}
}
