// Stand-in for an ad SDK internal type.
package app.ads.di;

class ListProvider extends Provider {
    static ListProviderBuilder listBuilder(int individual, int collections) {
        return null;
    }
}
