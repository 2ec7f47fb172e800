// Stand-in for an ad SDK internal type.
package app.ads.di;

class ImpressionFactory extends Provider {
    ImpressionFactory(Object... a) {}
}
