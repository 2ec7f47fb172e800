// Stand-in for an ad SDK internal type.
package app.ads.di;

class FirstPartyRendererProvider extends Provider {
    FirstPartyRendererProvider(Object... a) {}
}
