// Stand-in for an ad SDK internal type.
package app.ads.di;

class SettingsDispatcher {
    SettingsDispatcher(Object... a) {}
}
