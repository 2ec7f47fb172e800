// Stand-in for an ad SDK internal type.
package app.ads.di;

class TimerFactory extends Provider {
    TimerFactory(Object... a) {}
}
