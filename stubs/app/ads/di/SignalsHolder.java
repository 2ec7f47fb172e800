// Stand-in for an ad SDK internal type.
package app.ads.di;

class SignalsHolder<T> extends Provider<T> {
    static void bind(Provider holder, Provider delegate) {}
}
