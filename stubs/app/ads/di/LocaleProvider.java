// Stand-in for an ad SDK internal type.
package app.ads.di;

class LocaleProvider extends Provider {
    LocaleProvider(Object... a) {}
}
