// Stand-in for an ad SDK internal type.
package app.ads.di;

class SdkHolder extends SignalSource {
    SdkHolder(Object... a) {}
}
