// Stand-in for an ad SDK internal type.
package app.ads.di;

class FontHolder extends SignalSource {
    FontHolder(Object... a) {}
}
