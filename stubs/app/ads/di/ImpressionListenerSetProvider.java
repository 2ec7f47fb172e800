// Stand-in for an ad SDK internal type.
package app.ads.di;

class ImpressionListenerSetProvider extends Provider {
    ImpressionListenerSetProvider(Object... a) {}
}
