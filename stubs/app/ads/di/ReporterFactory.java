// Stand-in for an ad SDK internal type.
package app.ads.di;

class ReporterFactory extends Provider {
    ReporterFactory(Object... a) {}
}
