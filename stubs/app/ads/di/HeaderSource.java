// Stand-in for an ad SDK internal type.
package app.ads.di;

class HeaderSource extends Provider {
    HeaderSource(Object... a) {}
    static Object load(Object o) {
        return null;
    }
}
