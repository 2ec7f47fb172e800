// Stand-in for an ad SDK internal type.
package app.ads.di;

class RequestLoaderProvider extends Provider {
    static Provider create(Object... a) {
        return null;
    }
}
