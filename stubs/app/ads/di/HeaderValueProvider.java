// Stand-in for an ad SDK internal type.
package app.ads.di;

class HeaderValueProvider extends Provider {
    HeaderValueProvider(Object... a) {}
}
