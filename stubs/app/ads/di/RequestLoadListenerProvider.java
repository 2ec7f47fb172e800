// Stand-in for an ad SDK internal type.
package app.ads.di;

class RequestLoadListenerProvider extends Provider {
    RequestLoadListenerProvider(Object... a) {}
}
