// Stand-in for an ad SDK internal type.
package app.ads.di;

class PingListenerFactory extends Provider {
    PingListenerFactory(Object... a) {}
}
