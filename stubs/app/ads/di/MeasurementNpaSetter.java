// Stand-in for an ad SDK internal type.
package app.ads.di;

class MeasurementNpaSetter {
    MeasurementNpaSetter(Object... a) {}
}
