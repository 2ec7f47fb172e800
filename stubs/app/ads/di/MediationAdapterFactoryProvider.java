// Stand-in for an ad SDK internal type.
package app.ads.di;

class MediationAdapterFactoryProvider extends Provider {
    MediationAdapterFactoryProvider(Object... a) {}
}
