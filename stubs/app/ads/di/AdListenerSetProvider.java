// Stand-in for an ad SDK internal type.
package app.ads.di;

class AdListenerSetProvider extends Provider {
    AdListenerSetProvider(Object... a) {}
}
