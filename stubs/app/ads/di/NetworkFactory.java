// Stand-in for an ad SDK internal type.
package app.ads.di;

class NetworkFactory extends Provider {
    NetworkFactory(Object... a) {}
}
