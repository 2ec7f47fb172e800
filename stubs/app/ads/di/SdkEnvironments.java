// Stand-in for an ad SDK internal type.
package app.ads.di;

class SdkEnvironments extends Provider {
    static SdkEnvironments INSTANCE;
}
