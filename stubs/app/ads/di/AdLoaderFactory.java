// Stand-in for an ad SDK internal type.
package app.ads.di;

public class AdLoaderFactory<T> extends Provider {
    AdLoaderFactory(Object... a) {}
}
