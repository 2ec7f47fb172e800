// Stand-in for an ad SDK internal type.
package app.ads.di;

class SetFactoryBuilder {
    java.util.List individualProviders, collectionProviders;
    Provider build() {
        return null;
    }
}
