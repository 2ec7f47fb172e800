// Stand-in for an ad SDK internal type.
package app.ads.di;

class EventHelperProvider extends Provider {
    EventHelperProvider(Object... a) {}
}
