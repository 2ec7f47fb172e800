// Stand-in for an ad SDK internal type.
package app.ads.di;

class KeyHolder extends SignalSource {
    KeyHolder(Object... a) {}
}
