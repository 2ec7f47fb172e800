// Stand-in for an ad SDK internal type.
package app.ads.di;

class CallbackProvider extends Provider {
    CallbackProvider(Object... a) {}
}
