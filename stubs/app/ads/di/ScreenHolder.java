// Stand-in for an ad SDK internal type.
package app.ads.di;

class ScreenHolder extends SignalSource {
    ScreenHolder(Object... a) {}
}
