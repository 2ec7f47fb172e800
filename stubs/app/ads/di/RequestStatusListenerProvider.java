// Stand-in for an ad SDK internal type.
package app.ads.di;

class RequestStatusListenerProvider extends Provider {
    RequestStatusListenerProvider(Object... a) {}
}
