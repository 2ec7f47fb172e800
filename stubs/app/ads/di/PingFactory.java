// Stand-in for an ad SDK internal type.
package app.ads.di;

class PingFactory extends Provider {
    PingFactory(Object... a) {}
}
