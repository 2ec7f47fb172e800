// Stand-in for an ad SDK internal type.
package app.ads.di;

abstract class HeaderSets implements java.util.Set {
    static HeaderSetBuilder create(int size) {
        return null;
    }
    static HeaderSets of(Object... a) {
        return null;
    }
}
