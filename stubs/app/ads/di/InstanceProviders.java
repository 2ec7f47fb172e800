// Stand-in for an ad SDK internal type.
package app.ads.di;

class InstanceProviders {
    static Provider wrap(Object o) {
        return null;
    }
    static Provider of(Object o) {
        return null;
    }
}
