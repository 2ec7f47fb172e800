// Stand-in for an ad SDK internal type.
package app.ads.di;

class ClockHelperFactory extends Provider {
    ClockHelperFactory(Object... a) {}
    static ClockHelper from(Object o) {
        return null;
    }
}
