// Stand-in for an ad SDK internal type.
package app.ads.di;

class NetworkInfoHolder extends SignalSource {
    NetworkInfoHolder(Object... a) {}
}
