// Stand-in for an ad SDK internal type.
package app.ads.di;

class SignalFactory extends Provider {
    SignalFactory(Object... a) {}
}
