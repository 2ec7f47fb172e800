// Stand-in for an ad SDK internal type.
package app.ads.di;

class EventHolder extends Provider {
    EventHolder(Object... a) {}
}
