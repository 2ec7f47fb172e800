// Stand-in for an ad SDK internal type.
package app.ads.di;

class SettingsFactory extends Provider {
    SettingsFactory(Object... a) {}
}
