// Stand-in for an ad SDK internal type.
package app.ads.di;

class AppContextSourceProvider extends Provider {
    AppContextSourceProvider(Object... a) {}
}
