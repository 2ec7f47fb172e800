// Stand-in for an ad SDK internal type.
package app.ads.di;

class MediaSources extends Provider {
    static MediaSources INSTANCE;
}
