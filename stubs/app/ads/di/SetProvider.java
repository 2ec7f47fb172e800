// Stand-in for an ad SDK internal type.
package app.ads.di;

class SetProvider extends Provider {
    SetProvider(Object... a) {}
}
