// Stand-in for an ad SDK internal type.
package app.ads.di;

class LoadListenerSetProvider extends Provider {
    LoadListenerSetProvider(Object... a) {}
}
