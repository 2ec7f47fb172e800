// Stand-in for an ad SDK internal type.
package app.ads.di;

class PendingIdProvider extends Provider {
    PendingIdProvider(Object... a) {}
}
