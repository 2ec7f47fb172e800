// Stand-in for an ad SDK internal type.
package app.ads.di;

class PrefsFactory extends Provider {
    static PrefsFactory INSTANCE;
}
