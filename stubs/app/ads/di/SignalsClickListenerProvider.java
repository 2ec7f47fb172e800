// Stand-in for an ad SDK internal type.
package app.ads.di;

class SignalsClickListenerProvider extends Provider {
    SignalsClickListenerProvider(Object... a) {}
}
