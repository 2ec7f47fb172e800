// Stand-in for an ad SDK internal type.
package app.ads.di;

class EngineProvider extends Provider {
    EngineProvider(Object... a) {}
}
