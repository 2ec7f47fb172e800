// Stand-in for an ad SDK internal type.
package app.ads.di;

class ConnectionFactory extends Provider {
    ConnectionFactory(Object... a) {}
}
