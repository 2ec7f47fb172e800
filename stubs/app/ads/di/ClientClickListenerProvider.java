// Stand-in for an ad SDK internal type.
package app.ads.di;

class ClientClickListenerProvider extends Provider {
    ClientClickListenerProvider(Object... a) {}
}
