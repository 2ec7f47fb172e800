// Stand-in for an ad SDK internal type.
package app.ads.di;

class MapProviderBuilder {
    java.util.LinkedHashMap map;
    Provider build() {
        return null;
    }
}
