// Stand-in for an ad SDK internal type.
package app.ads.di;

class AdSettingsSignal extends SignalSource {
    AdSettingsSignal(Object... a) {}
}
