// Stand-in for an ad SDK internal type.
package app.ads.di;

class CoordinatorFactory {
    static Provider create(Object... a) {
        return null;
    }
}
