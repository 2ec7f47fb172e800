// Stand-in for an ad SDK internal type.
package app.ads.di;

class RtbSignalsProvider extends Provider {
    RtbSignalsProvider(Object... a) {}
}
