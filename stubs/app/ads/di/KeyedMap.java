// Stand-in for an ad SDK internal type.
package app.ads.di;

class KeyedMap {
    static KeyedMap single(String key, Object value) {
        return null;
    }
    static KeyedMap of(Object... a) {
        return null;
    }
}
