// Stand-in for an ad SDK internal type.
package app.ads.di;

class HeaderSetBuilder {
    void put(Object o) {}
    void putAll(Object o) {}
    HeaderSets build() {
        return null;
    }
}
