// Stand-in for an ad SDK internal type.
package app.ads.di;

class MapProvider extends Provider {
    static MapProviderBuilder builder(int size) {
        return null;
    }
}
