// Stand-in for an ad SDK internal type.
package app.ads.di;

class ImageHolder extends SignalSource {
    ImageHolder(Object... a) {}
}
