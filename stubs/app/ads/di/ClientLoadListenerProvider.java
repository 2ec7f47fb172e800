// Stand-in for an ad SDK internal type.
package app.ads.di;

class ClientLoadListenerProvider extends Provider {
    ClientLoadListenerProvider(Object... a) {}
}
