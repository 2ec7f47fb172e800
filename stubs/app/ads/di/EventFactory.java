// Stand-in for an ad SDK internal type.
package app.ads.di;

class EventFactory extends Provider {
    EventFactory(Object... a) {}
}
