// Stand-in for an ad SDK internal type.
package app.ads.di;

class PingHolder extends SignalSource {
    PingHolder(Object... a) {}
}
