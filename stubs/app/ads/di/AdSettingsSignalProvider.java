// Stand-in for an ad SDK internal type.
package app.ads.di;

class AdSettingsSignalProvider extends Provider {
    AdSettingsSignalProvider(Object... a) {}
}
