// Stand-in for an ad SDK internal type.
package app.ads.di;

class LocaleHolder extends SignalSource {
    LocaleHolder(Object... a) {}
}
