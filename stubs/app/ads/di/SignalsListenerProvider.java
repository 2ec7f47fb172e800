// Stand-in for an ad SDK internal type.
package app.ads.di;

class SignalsListenerProvider extends Provider {
    SignalsListenerProvider(Object... a) {}
}
