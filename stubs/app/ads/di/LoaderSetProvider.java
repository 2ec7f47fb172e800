// Stand-in for an ad SDK internal type.
package app.ads.di;

class LoaderSetProvider extends Provider {
    LoaderSetProvider(Object... a) {}
}
