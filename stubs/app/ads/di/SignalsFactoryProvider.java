// Stand-in for an ad SDK internal type.
package app.ads.di;

class SignalsFactoryProvider extends Provider {
    SignalsFactoryProvider(Object... a) {}
}
