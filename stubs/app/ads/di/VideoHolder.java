// Stand-in for an ad SDK internal type.
package app.ads.di;

class VideoHolder extends SignalSource {
    VideoHolder(Object... a) {}
}
