// Stand-in for an ad SDK internal type.
package app.ads.di;

class GestureHolder extends SignalSource {
    GestureHolder(Object... a) {}
}
