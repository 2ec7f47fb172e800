// Stand-in for an ad SDK internal type.
package app.ads.di;

class GatewayFactory extends Provider {
    GatewayFactory(Object... a) {}
}
