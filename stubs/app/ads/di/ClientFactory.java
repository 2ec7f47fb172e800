// Stand-in for an ad SDK internal type.
package app.ads.di;

class ClientFactory extends Provider {
    ClientFactory(Object... a) {}
}
