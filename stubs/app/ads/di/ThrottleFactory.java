// Stand-in for an ad SDK internal type.
package app.ads.di;

class ThrottleFactory extends Provider {
    ThrottleFactory(Object... a) {}
}
