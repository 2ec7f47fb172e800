// Stand-in for an ad SDK internal type.
package app.ads.di;

class HostFactory extends Provider {
    HostFactory(Object... a) {}
}
