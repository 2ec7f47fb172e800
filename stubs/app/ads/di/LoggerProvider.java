// Stand-in for an ad SDK internal type.
package app.ads.di;

class LoggerProvider extends Provider {
    LoggerProvider(Object... a) {}
}
