// Stand-in for an ad SDK internal type.
package app.ads.di;

abstract class AdComponent extends Session {
    Object adLoader, appModule, configHolder, listenerHolder;
    Provider<SignalSource> logProvider, deviceSignalProvider;
    Provider adListenerSetProvider, adSizeProvider, appStringProvider, bannerProvider, browserProvider,
            callbackExecutorProvider, clickHandlerProvider, connectionProvider, deviceExtrasProvider,
            deviceInfoSourceProvider, deviceStateProvider, engineSourceProvider, eventProvider, executorProvider,
            layoutConfigProvider, loadTrackerProvider, nativeProvider, nativeQueueProvider, networkCallbackProvider,
            networkExecutorProvider, networkStateProvider, prefsProvider, renderContextProvider,
            rendererSchedulerProvider, sdkInfoProvider, storageProvider, systemServiceProvider, videoConfigProvider,
            workerProvider, bridgeSource, eventSource, executor, fetcherSource, packageSource, pingSource,
            presenterSource, queueSource, routeSource, timerSource, utilSource, zzbarSource;
    static AppMeasurementSettings measurementSettings(AdComponent c) {
        return null;
    }
    abstract AdLoader getAdLoader();
    abstract RequestInfo newRequestInfo();
    abstract RequestInfoCopy newRequestInfoCopy();
    abstract Signals getSignalsSource();
    abstract Settings getSettings();
}
