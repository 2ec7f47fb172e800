// Stand-in for an ad SDK internal type.
package app.ads.di;

class Providers {
    static Provider provide(Provider p) {
        return null;
    }
    static Provider scoped(Provider p) {
        return null;
    }
    static LazyValue lazy(Provider p) {
        return null;
    }
}
