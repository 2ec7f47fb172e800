// Stand-in for an ad SDK internal type.
package app.ads.di;

class TimeSources extends Provider {
    TimeSources(Object... a) {}
}
