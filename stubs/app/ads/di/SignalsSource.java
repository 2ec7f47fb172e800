// Stand-in for an ad SDK internal type.
package app.ads.di;

class SignalsSource extends Provider {
    SignalsSource(Object... a) {}
    static Object from(Object o) {
        return null;
    }
}
