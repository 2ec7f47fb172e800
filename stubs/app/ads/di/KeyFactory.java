// Stand-in for an ad SDK internal type.
package app.ads.di;

class KeyFactory extends Provider {
    KeyFactory(Object... a) {}
    static KeyFactory INSTANCE;
}
