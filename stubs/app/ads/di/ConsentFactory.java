// Stand-in for an ad SDK internal type.
package app.ads.di;

class ConsentFactory extends Provider {
    ConsentFactory(Object... a) {}
}
