// Stand-in for an ad SDK internal type.
package app.ads.di;

class SignalCollectorProvider<T> extends Provider<T> {
    SignalCollectorProvider(Object... a) {}
}
