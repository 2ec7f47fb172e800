// Stand-in for an ad SDK internal type.
package app.ads.di;

class EncoderFactory extends Provider {
    EncoderFactory(Object... a) {}
}
