// Stand-in for an ad SDK internal type.
package app.ads.di;

class SingleProviders {
    static Provider provide(Provider p) {
        return null;
    }
}
