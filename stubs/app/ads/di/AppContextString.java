// Stand-in for an ad SDK internal type.
package app.ads.di;

class AppContextString extends Provider {
    AppContextString(Object... a) {}
}
