// Stand-in for an ad SDK internal type.
package app.ads.di;

abstract class BaseComponent {
    Provider adListenerSetA, adListenerSetB, appEventProvider, appEventProvider2, appEventProviderC, appEventSetA,
            appEventSetB, callbackProviderA, callbackProviderB, callbackProviderC, callbackProviderD, callbackSetA,
            callbackSetB, callbackSetC, eventHelperProvider, eventSetA, eventSetB, listenerProviderA, listenerProviderB,
            listenerSetA, listenerSetB, listenerSetC, listenerSetD, pageListenerSet, schedulerProvider, signalsCollector,
            videoLifecycleSet, videoListenerSet;
    abstract Session newSession(SessionConfig config, SessionOptions options, SessionCallback callback);
    abstract AdLoaderFactory<NativeAd> buildRenderer();
}
