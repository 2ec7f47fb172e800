// Stand-in for an ad SDK internal type.
package app.ads.di;

class SetFactory {
    static SetFactoryBuilder newBuilder(int individual, int collections) {
        return null;
    }
}
