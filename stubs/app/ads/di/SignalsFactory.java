// Stand-in for an ad SDK internal type.
package app.ads.di;

class SignalsFactory {
    static Provider create(Object... a) {
        return null;
    }
}
