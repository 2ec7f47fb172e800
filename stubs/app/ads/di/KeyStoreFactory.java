// Stand-in for an ad SDK internal type.
package app.ads.di;

class KeyStoreFactory extends Provider {
    KeyStoreFactory(Object... a) {}
}
