// Stand-in for an ad SDK internal type.
package app.ads.di;

class SignalsActivityListenerProvider extends Provider {
    SignalsActivityListenerProvider(Object... a) {}
}
