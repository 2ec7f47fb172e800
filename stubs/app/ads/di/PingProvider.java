// Stand-in for an ad SDK internal type.
package app.ads.di;

class PingProvider extends Provider {
    PingProvider(Object... a) {}
}
