// Stand-in for an ad SDK internal type.
package app.ads.di;

class HeaderSetProvider extends Provider {
    HeaderSetProvider(Object... a) {}
    static Object create(Object o) {
        return null;
    }
}
