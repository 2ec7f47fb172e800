// Stand-in for an ad SDK internal type.
package app.ads.di;

class ImageSources extends Provider {
    ImageSources(Object... a) {}
}
