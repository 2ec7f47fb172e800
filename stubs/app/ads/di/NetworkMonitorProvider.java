// Stand-in for an ad SDK internal type.
package app.ads.di;

class NetworkMonitorProvider {
    static Provider create(Object... a) {
        return null;
    }
}
