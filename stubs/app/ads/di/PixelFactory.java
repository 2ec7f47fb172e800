// Stand-in for an ad SDK internal type.
package app.ads.di;

class PixelFactory extends Provider {
    PixelFactory(Object... a) {}
}
