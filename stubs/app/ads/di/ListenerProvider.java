// Stand-in for an ad SDK internal type.
package app.ads.di;

class ListenerProvider extends Provider {
    ListenerProvider(Object... a) {}
}
