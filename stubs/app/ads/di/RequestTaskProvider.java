// Stand-in for an ad SDK internal type.
package app.ads.di;

class RequestTaskProvider extends Provider {
    RequestTaskProvider(Object... a) {}
}
