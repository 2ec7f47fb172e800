// Stand-in for an ad SDK internal type.
package app.ads.di;

class StateFactory extends Provider {
    StateFactory(Object... a) {}
}
