/*
 * Assembles the dependency graph used to render native ads and build their ad loaders, mostly from
 * the parent AdComponent's providers plus the objects passed to the constructor. The constructor
 * wires providers strictly in dependency order, for four purposes. It gathers 30 signal sources
 * into a collector that feeds request parameters and the request loader. It groups load, overlay,
 * app-event and ad-metadata listeners into dispatchers. It places the recursive, third-party, RTB
 * and first-party renderers in name-keyed maps that a registry combines with a selector.
 * buildRenderer then uses those providers, and also builds many of the same objects directly, to
 * produce an AdLoaderFactory. It relies on getApplicationContext, getAdUtil and getAllowedUrls.
 * newSession hands the component itself to each new session.
 */
package app.ads.di;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.internal.overlay.zzp;
import com.google.android.gms.ads.internal.util.zzay;
import com.google.android.gms.ads.internal.util.zzf;
import com.google.android.gms.ads.reward.AdMetadataListener;
import com.google.android.gms.internal.ads.zzbar;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ads.sdk.core.util.common.JsonUtils;
import app.base.internal.helpers.InputHelper;

/**
 * Dependency graph for native ad rendering, built on top of the providers of the parent component.
 */
public final class RendererComponent extends BaseComponent {
    /**
     * Source of most shared providers; the constructor reads many of its fields, and its appModule
     * is what getApplicationContext and AdSources.get read in buildRenderer.
     */
    public final AdComponent parentComponent;
    /**
     * Stored as given and also passed to AppContextProvider, ClientFactoryProvider and
     * UtilProvider during construction.
     */
    public final Clock clock;
    /**
     * Holds the applicationComponent argument, the same object the constructor hands to
     * ClockHelperFactory, BundleHolder and AppDetailsProvider. buildRenderer derives each
     * ClockHelper from it and reads its extras for the bundle signal.
     */
    public final AppHolder configHolder;
    /**
     * The Signals argument, passed unchanged into createLoaderFactory at the end of buildRenderer.
     */
    public final Signals signalsProvider;
    /**
     * Its viewGroup is read directly by buildRenderer for the SessionHolder; the constructor
     * passes the whole context to ViewGroupProvider instead.
     */
    public final AdRequestContext adRequestContext;
    /**
     * Read by HeaderSource during construction and again by getAllowedUrls each time that method
     * runs.
     */
    public final NetworkHelper networkHelper;
    /**
     * Used raw by buildRenderer's AdSettingsSignal, while the constructor wraps the same object in
     * adSettingsProvider.
     */
    public final AdSettings adSettings;
    /**
     * Holds the ClientPrefs argument, which buildRenderer passes straight to GestureHolder; it is
     * not the same field as parentComponent.prefsProvider, which several constructor lines read.
     */
    public final ClientPrefs prefsProvider;
    /**
     * The AdLoader argument, used by the exposure, closed, activity and status listener providers
     * and by the loader click listener. Most other lines use parentComponent.adLoader instead, so
     * check which one a new dependency needs.
     */
    public final AdLoader adLoader;
    /**
     * Passed, together with adListenerProvider and the background executor, to every listener-set
     * provider built from the hub.
     */
    public final AppEventHub appEventHub;
    /**
     * Every Visibility* listener provider, the load event dispatcher and the shown and viewability
     * sets are built from this one object.
     */
    public final VisibilityHelper visibilityHelper;
    /**
     * First provider assigned, because appContextHolder, storage, logger, user and many signal
     * sources take it as an input.
     */
    public Provider<Context> contextProvider;
    public Provider<String> appContextHolder;
    public Provider<String> packageNameProvider;
    public Provider<SignalsHolder> signalsHolder;
    public Provider<Product> signalsKeyProvider;
    public Provider<Product> rendererKeyProvider;
    /**
     * Two entries keyed by ProviderKey, SIGNALS first and then RENDERER, filled in the
     * constructor.
     */
    public Provider<Map<ProviderKey, Product>> rendererMap;
    public Provider<RendererBridge> bridgeProvider;
    public Provider<Set<ListenerPair<AdSize>>> rendererSet;
    public Provider<ClientFactory> clientProvider;
    public Provider<ClientConfig> clientConfigProvider;
    /**
     * Declared without a type argument, like connectionProvider, listenerHolder,
     * headerValueProvider, rendererRegistryProvider and browserClickHandler, so callers cast what
     * get() returns.
     */
    public Provider rendererListProvider;
    public Provider<RendererSettings> rendererSetProvider;
    public Provider connectionProvider;
    public Provider<UrlProvider> urlProvider;
    public Provider<RequestConfig> requestProvider;
    public Provider<ListenerPair<AdSize>> loaderSetProvider;
    public Provider<ListenerHolder> adListenerProvider;
    public Provider<Set<ListenerPair<AdSize>>> adListenerSetProvider;
    public Provider<ViewRegistry> viewProvider;
    public Provider<ViewInfo> viewHolder;
    public Provider<ListenerPair<AdSize>> viewLoaderProvider;
    public Provider<Set<ListenerPair<AdSize>>> viewLoaderSetProvider;
    public Provider listenerHolder;
    public Provider<ExecutorSetProvider> executorProvider;
    public Provider<Context> appContextSource;
    public Provider<zzf> utilProvider;
    public Provider<MeasurementHolder> measurementProvider;
    public Provider<EventHelper> eventProvider;
    public Provider<MediaHolder> mediaProvider;
    public Provider<BannerHolder> bannerProvider;
    public Provider<StorageHolder> storageProvider;
    public Provider<ListenerPair<LoadListener>> contextLoadListener;
    public Provider<AdSettings> adSettingsProvider;
    public Provider<SignalsListener> signalsListenerProvider;
    public Provider<ListenerPair<LoadListener>> signalsLoadListener;
    public Provider<ClientTracker> clientTrackerProvider;
    public Provider<UrlPinger> urlPingerProvider;
    public Provider<ListenerPair<LoadListener>> clientLoadListener;
    public Provider<Set<ListenerPair<LoadListener>>> loadListenerSet;
    public Provider<Set<ListenerPair<LoadListener>>> visibilityLoadListeners;
    public Provider<ApplicationInfo> applicationInfoProvider;
    public Provider<PackageInfo> packageInfoProvider;
    public Provider<PendingResult<String>> packageStoreProvider;
    public Provider<ClockHelper> clockHelper;
    public Provider<WebViewSignals> webViewProvider;
    public Provider<ViewGroup> viewGroupProvider;
    public Provider<HeaderConfig> headerProvider;
    public Provider<Set<String>> headerSetProvider;
    public Provider<Set<String>> stringSetProvider;
    public Provider<SessionHolder> sessionProvider;
    public Provider<CacheHolder> cacheProvider;
    public Provider<SignalsConfig> signalsFactoryProvider;
    public Provider<String> signalsSource;
    public Provider<SignalsInfo> signalsInfoProvider;
    public Provider<LoggerHolder> loggerProvider;
    public Provider<CryptoHolder> cryptoProvider;
    public Provider<UserHolder> userProvider;
    public Provider<DeviceHolder> deviceProvider;
    public Provider<PingHolder> pingProvider;
    public Provider headerValueProvider;
    public Provider<Bundle> bundleHolder;
    public Provider<BundleSignal> bundleSignalProvider;
    public Provider<MetadataHolder> metadataProvider;
    public Provider<AppInfoHolder> appInfoProvider;
    public Provider<AdSettingsSignal> adSettingsSignalProvider;
    public Provider<LocaleHolder> localeProvider;
    public Provider<NetworkInfoHolder> networkInfoProvider;
    public Provider<PendingResult<String>> pendingIdProvider;
    public Provider<TrackingHolder> trackingProvider;
    public Provider<ScreenHolder> screenProvider;
    public Provider<FontHolder> fontProvider;
    public Provider<ScriptHolder> scriptProvider;
    public Provider<CookieSyncHolder> cookieSyncProvider;
    public Provider<AudioHolder> audioProvider;
    public Provider<VideoHolder> videoProvider;
    public Provider<ImageHolder> imageProvider;
    public Provider<ColorHolder> colorProvider;
    public Provider<LayoutHolder> layoutProvider;
    public Provider<TimeHolder> timeHolderProvider;
    public Provider<ClientPrefs> clientPrefsProvider;
    public Provider<GestureHolder> gestureProvider;
    public Provider<String> tokenProvider;
    public Provider<KeyHolder> keyProvider;
    public Provider<SdkHolder> sdkProvider;
    /**
     * Holds exactly the 30 individual providers added in the constructor's signalSources block, in
     * the order they are added.
     */
    public Provider<Set<SignalSource<? extends Signal<Bundle>>>> signalSourceSet;
    public Provider<SignalCollector<Bundle>> signalCollectorProvider;
    public Provider<RequestParams> requestParamsProvider;
    public Provider<SessionContext> sessionContextProvider;
    public Provider<RequestClient> requestClientProvider;
    public Provider<RequestLoader> requestLoaderProvider;
    public Provider<RequestTask> requestTaskProvider;
    public Provider<ListenerPair<LoadListener>> requestLoadListener;
    public Provider<Set<ListenerPair<LoadListener>>> loadListeners;
    public Provider<LoadEventDispatcher> loadEventDispatcher;
    public Provider<AppDetails> appDetailsProvider;
    public Provider<BannerController> bannerControllerProvider;
    public Provider<NetworkHelper> networkHelperProvider;
    public Provider<AppHolder.Options> appOptionsProvider;
    public Provider<VisibilityHelper> visibilityHelperProvider;
    public Provider<RecursiveRenderer> recursiveRendererProvider;
    public Provider<Map<String, Renderer<NativeAd>>> recursiveRendererMap;
    /**
     * Wraps this component itself so the adapter factories and the first-party renderer can reach
     * back into the graph.
     */
    public Provider<BaseComponent> rendererComponentProvider;
    public Provider<MediationAdapterFactory> mediationAdapterFactoryProvider;
    public Provider<AdapterRenderer<NativeAdResult, MediationAdapter, AdapterListener>> thirdPartyRendererProvider;
    public Provider<RtbSignals> rtbSignalsProvider;
    public Provider<RtbAdapterFactory> rtbAdapterFactoryProvider;
    public Provider<AdapterRenderer<NativeAdResult, RtbAdapter, AdapterListener>> rtbRendererProvider;
    public Provider<Map<String, Renderer<NativeAdResult>>> thirdPartyRendererMap;
    public Provider<zzay> webViewUtilProvider;
    public Provider<WebViewFactory> webViewFactoryProvider;
    public Provider<SdkEnvironment> sdkEnvironmentProvider;
    public Provider<AdEngine> engineProvider;
    public Provider<NativeViewFactory> nativeViewFactoryProvider;
    public Provider<NativeLoader> nativeLoaderProvider;
    public Provider<NativeAssembler> nativeAssemblerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<NativeAdBuilder> nativeAdBuilderProvider;
    public Provider<FirstPartyRendererHolder> firstPartyRendererProvider;
    public Provider<Map<String, AsyncRenderer<NativeAdResult>>> firstPartyRendererMap;
    public Provider<RendererSelector<RenderTarget>> rendererSelectorProvider;
    /**
     * Raw provider whose result buildRenderer casts to RendererSelector when building the
     * pipeline.
     */
    public Provider rendererRegistryProvider;
    public Provider<ListenerPair<OverlayEventListener>> signalsOverlayListener;
    public Provider<Set<ListenerPair<OverlayEventListener>>> overlayListeners;
    public Provider<OverlayDispatcher> overlayDispatcherProvider;
    public Provider<NetworkMonitor> networkMonitorProvider;
    public Provider<ConnectivityInfo> connectivityInfoProvider;
    public Provider<NetworkStatus> networkStatusProvider;
    public Provider<NetworkHolder> networkProvider;
    public Provider<ListenerPair<ClickListener>> signalsClickListener;
    public Provider<ClickReporter> clickReporterProvider;
    public Provider<ListenerPair<ClickListener>> nativeClickListener;
    public Provider<ListenerPair<ClickListener>> clientClickListener;
    public Provider browserClickHandler;
    public Provider<ListenerPair<ClickListener>> browserClickListener;
    public Provider<Set<ListenerPair<ImpressionListener>>> impressionListenerSet;
    public Provider<Set<ListenerPair<ImpressionListener>>> visibilityImpressionListeners;
    public Provider<ListenerPair<ExposureListener>> exposureListener;
    public Provider<Set<ListenerPair<ExposureListener>>> exposureListenerSet;
    public Provider<Set<ListenerPair<ExposureListener>>> visibilityExposureListeners;
    public Provider<ListenerPair<ClosedListener>> closedListener;
    public Provider<ListenerPair<ClosedListener>> signalsClosedListener;
    public Provider<Set<ListenerPair<ClosedListener>>> closedListenerSet;
    public Provider<Set<ListenerPair<ClosedListener>>> visibilityClosedListeners;
    public Provider<ListenerPair<ActivityListener>> activityListener;
    public Provider<ListenerPair<ActivityListener>> signalsActivityListener;
    public Provider<Set<ListenerPair<ActivityListener>>> activityListenerSet;
    public Provider<Set<ListenerPair<ActivityListener>>> visibilityActivityListeners;
    public Provider<Set<ListenerPair<ShownListener>>> shownListeners;
    public Provider<Set<ListenerPair<ViewabilityListener>>> viewabilityListeners;
    public Provider<ListenerPair<StatusListener>> statusListener;
    public Provider<ListenerPair<StatusListener>> signalsStatusListener;
    public Provider<ListenerPair<StatusListener>> clientStatusListener;
    public Provider<Set<ListenerPair<StatusListener>>> statusListenerSet;
    public Provider<Set<ListenerPair<StatusListener>>> visibilityStatusListeners;
    public Provider<Set<ListenerPair<StatusListener>>> moduleStatusListeners;
    public Provider<ListenerPair<StatusListener>> requestStatusListener;
    public Provider<Set<ListenerPair<AppEventListener>>> appEventListenerSet;
    public Provider<Set<ListenerPair<AppEventListener>>> visibilityAppEventListeners;
    public Provider<Set<ListenerPair<AppEventListener>>> appEventListeners;
    public Provider<AppEventDispatcher> appEventDispatcherProvider;
    public Provider<Set<ListenerPair<zzp>>> adOverlayListeners;
    public Provider<Set<ListenerPair<VideoController.VideoLifecycleCallbacks>>> videoLifecycleListeners;
    public Provider<Set<ListenerPair<PageListener>>> pageListeners;
    public Provider<PageHolder> pageProvider;
    public Provider<Set<ListenerPair<MetadataListener>>> metadataListeners;
    public Provider<Set<ListenerPair<AdMetadataListener>>> adMetadataListeners;
    public Provider<Set<ListenerPair<AdMetadataListener>>> adMetadataListenerSet;
    public Provider<AdMetadataDispatcher> adMetadataDispatcherProvider;

    /**
     * Each provider constructor receives the current value of the fields passed to it. A field
     * must therefore be assigned before the first line that passes it, and moving a line earlier
     * can hand a provider a null dependency. adContextHolder and nativeRegistry are not stored;
     * each is passed to one provider only.
     */
    public RendererComponent(AdComponent parentComponent,
            AdRequestContext adRequestContext,
            NetworkHelper networkHelper,
            AdLoader adLoader,
            AdContextHolder adContextHolder,
            NativeRegistry nativeRegistry,
            AppEventHub appEventHub,
            VisibilityHelper visibilityHelper,
            AppHolder applicationComponent,
            Clock clock,
            Signals signals,
            AdSettings adSettings,
            ClientPrefs clientPrefs,
            ExtraDeps extraDeps) {
        this.parentComponent = parentComponent;
        this.clock = clock;
        this.configHolder = applicationComponent;
        this.signalsProvider = signals;
        this.adRequestContext = adRequestContext;
        this.networkHelper = networkHelper;
        this.adSettings = adSettings;
        this.prefsProvider = clientPrefs;
        this.adLoader = adLoader;
        this.appEventHub = appEventHub;
        this.visibilityHelper = visibilityHelper;
        // The assignment inside the cast stores the field and also keeps a concretely typed local
        // for the next constructor; the same idiom recurs throughout the constructor.
        AppContextProvider appContext = (AppContextProvider) (contextProvider = new AppContextProvider(clock, parentComponent.prefsProvider));
        appContextHolder = new AppContextString(appContext);
        // Shared by signalsHolder, urlProvider, keyProvider and requestParamsProvider, so it has
        // to exist before all four.
        packageNameProvider = Providers.provide(KeyFactory.INSTANCE);
        // Combines the parent's prefsProvider and adLoader with the local appContextHolder,
        // TimeSource and packageNameProvider. The result is later reused by the renderer bridge,
        // the native view factory and the native assembler.
        signalsHolder = Providers.provide(SignalsFactory.create(parentComponent.prefsProvider, appContextHolder,
                parentComponent.adLoader, TimeSource.INSTANCE, packageNameProvider));
        signalsKeyProvider = Providers.provide(SignalsKeyFactory.INSTANCE);
        rendererKeyProvider = Providers.provide(RendererKeyFactory.INSTANCE);
        // The builder is sized for the two entries added below. SIGNALS goes in through
        // checkAndPut and RENDERER through explicit checks and a put, so the LinkedHashMap keeps
        // the order SIGNALS then RENDERER.
        MapProviderBuilder rendererMapBuilder = MapProvider.builder(2);
        InputHelper.checkAndPut(ProviderKey.SIGNALS, "key", signalsKeyProvider, "provider", rendererMapBuilder.map,
                ProviderKey.SIGNALS, signalsKeyProvider);
        LinkedHashMap rendererEntries = rendererMapBuilder.map;
        JsonUtils.checkNotNull(ProviderKey.RENDERER, "key");
        JsonUtils.checkNotNull(rendererKeyProvider, "provider");
        rendererEntries.put(ProviderKey.RENDERER, rendererKeyProvider);
        // Built only after both entries are present; the typed local feeds the bridge on the next
        // line.
        MapProvider rendererMapProvider = (MapProvider) (rendererMap = rendererMapBuilder.build());
        RendererMapProvider rendererBridge = (RendererMapProvider) (bridgeProvider = new RendererMapProvider(signalsHolder, rendererMapProvider));
        // The bridge runs on the background executor and becomes one of the two collection
        // providers in viewLoaders below.
        rendererSet = Providers.provide(new SetProvider((Provider) ExecutorProviders.BACKGROUND, rendererBridge));
        ClientFactoryProvider clientFactory = (ClientFactoryProvider) (clientProvider = new ClientFactoryProvider(clock, parentComponent.adSizeProvider));
        clientConfigProvider = Providers.provide(new ClientConfigProvider(parentComponent.connectionProvider, clientFactory));
        // Builder arguments give the counts of individual and collection providers, here one
        // individual and none, matching the single add that follows.
        ListProviderBuilder clientEntries = ListProvider.listBuilder(1, 0);
        clientEntries.individualProviders.add(ClientEntries.INSTANCE);
        ListProvider clientEntryList = (ListProvider) (rendererListProvider = clientEntries.build());
        // Combines the client config, the one-entry list and the parent's configHolder into the
        // renderer settings that loaderSetProvider reads.
        rendererSetProvider = Providers.provide(new RendererSetProvider(clientConfigProvider, clientEntryList, parentComponent.configHolder));
        ListProviderBuilder connectionEntries = ListProvider.listBuilder(1, 0);
        connectionEntries.individualProviders.add(ConnectionEntries.INSTANCE);
        connectionProvider = connectionEntries.build();
        urlProvider = Providers.provide(new UrlProviderFactory(packageNameProvider));
        requestProvider = Providers.provide(new RequestProvider(connectionProvider, urlProvider));
        // Pairs the renderer settings and the request config with the background executor; it is
        // one of the two individual entries in viewLoaders.
        loaderSetProvider = Providers.provide(new LoaderSetProvider(rendererSetProvider, (Provider) ExecutorProviders.BACKGROUND, requestProvider));
        adListenerProvider = Providers.provide(new ListenerProvider(parentComponent.listenerHolder, parentComponent.renderContextProvider));
        // Built from the hub and adListenerProvider on the background executor, the same shape
        // later reused for the load, impression, exposure, closed, activity, status and app-event
        // sets.
        adListenerSetProvider = new AdListenerSetProvider(appEventHub, adListenerProvider, (Provider) ExecutorProviders.BACKGROUND);
        viewProvider = Providers.provide(ViewSources.INSTANCE);
        ViewHolder viewInfo = (ViewHolder) (viewHolder = new ViewHolder(viewProvider));
        viewLoaderProvider = Providers.provide(new ViewLoaderProvider(viewInfo, (Provider) ExecutorProviders.BACKGROUND));
        // Sized (2, 2) for the two individual providers, loaderSetProvider and viewLoaderProvider,
        // and the two collections, rendererSet and adListenerSetProvider, added in interleaved
        // order below.
        ListProviderBuilder viewLoaders = ListProvider.listBuilder(2, 2);
        viewLoaders.collectionProviders.add(rendererSet);
        viewLoaders.individualProviders.add(loaderSetProvider);
        viewLoaders.collectionProviders.add(adListenerSetProvider);
        viewLoaders.individualProviders.add(viewLoaderProvider);
        ListProvider viewLoaderList = (ListProvider) (viewLoaderSetProvider = viewLoaders.build());
        // The combined view-loader list reaches executorProvider only through this holder.
        // executorProvider is what buildRenderer, the request params and both adapter renderers
        // take their executor set from.
        EventHolder eventHolder = (EventHolder) (listenerHolder = new EventHolder(viewLoaderList));
        executorProvider = Providers.provide(new ExecutorSetProviderFactory(ExecutorProviders.BACKGROUND, parentComponent.executorProvider, eventHolder));
        // appContextSource wraps the application component together with contextProvider and is
        // the context input for packages, pings, sessions, connectivity and adapter factories.
        appContextSource = Providers.provide(new AppContextSourceProvider(applicationComponent, contextProvider));
        UtilProvider adUtil = (UtilProvider) (utilProvider = new UtilProvider(clock, parentComponent.adSizeProvider));
        measurementProvider = Providers.provide(new MeasurementProvider(adUtil));
        // Built purely from parent providers, then passed with mediaProvider and visibilityHelper
        // into bannerProvider.
        eventProvider = new EventHelperProvider(parentComponent.bannerProvider, parentComponent.storageProvider,
                parentComponent.eventProvider, parentComponent.nativeProvider);
        mediaProvider = Providers.provide(MediaSources.INSTANCE);
        bannerProvider = Providers.provide(new BannerProvider(visibilityHelper, parentComponent.configHolder, eventProvider, mediaProvider));
        storageProvider = Providers.provide(new StorageProvider(contextProvider, clientProvider));
        // One of the four individual entries of the load-listener list, pairing adContextHolder
        // with storageProvider.
        contextLoadListener = new ContextLoadListenerProvider(adContextHolder, storageProvider);
        // Wraps the plain AdSettings object so it can be passed where a provider is expected, here
        // for the signals listener and the AdSettingsSignal source.
        InstanceProvider adSettingsInstance = (InstanceProvider) (adSettingsProvider = InstanceProviders.wrap(adSettings));
        signalsListenerProvider = Providers.provide(new SignalsListenerProvider(signalsHolder, adSettingsInstance));
        // Signals load, overlay, click, closed, activity and status listeners all wrap
        // signalsListenerProvider with the background executor in the same way.
        signalsLoadListener = Providers.provide(new SignalsLoadListenerProvider(signalsListenerProvider, (Provider) ExecutorProviders.BACKGROUND));
        clientTrackerProvider = Providers.provide(new ClientTrackerProvider(clientConfigProvider, parentComponent.connectionProvider));
        urlPingerProvider = Providers.provide(new UrlPingerProvider(urlProvider, parentComponent.nativeProvider, clientProvider));
        // Client load, click and status listeners share this trio of clientTrackerProvider,
        // background executor and urlPingerProvider.
        clientLoadListener = Providers.provide(new ClientLoadListenerProvider(clientTrackerProvider, (Provider) ExecutorProviders.BACKGROUND, urlPingerProvider));
        loadListenerSet = new LoadListenerSetProvider(appEventHub, adListenerProvider, (Provider) ExecutorProviders.BACKGROUND);
        visibilityLoadListeners = new VisibilityLoadListenerProvider(visibilityHelper);
        // Its typed local lets packageInfoProvider read application info; appInfoProvider and
        // requestParamsProvider also take the field.
        ApplicationInfoProvider applicationInfo = (ApplicationInfoProvider) (applicationInfoProvider = new ApplicationInfoProvider(appContextSource));
        packageInfoProvider = Providers.provide(new PackageInfoProvider(appContextSource, applicationInfo));
        packageStoreProvider = Providers.provide(new PackageStoreProvider(executorProvider, appContextSource));
        // A single factory from applicationComponent feeds the cache, logger, crypto, locale,
        // layout, sdk, native loader, assembler, network and click reporter providers.
        // buildRenderer creates each ClockHelper from configHolder, which holds the same object.
        ClockHelperFactory clockHelperFactory = (ClockHelperFactory) (this.clockHelper = new ClockHelperFactory(applicationComponent));
        webViewProvider = new WebViewProvider(ExecutorProviders.BACKGROUND, clockHelperFactory, packageInfoProvider, utilProvider);
        viewGroupProvider = new ViewGroupProvider(adRequestContext);
        // The header chain runs from networkHelper to HeaderSource, then to headerSetProvider,
        // then to stringSetProvider. getAllowedUrls rebuilds the same steps directly.
        HeaderSource headerSource = (HeaderSource) (headerProvider = new HeaderSource(networkHelper));
        headerSetProvider = new HeaderSetProvider(headerSource);
        // Sized (1, 1): one collection, the header set, and one individual,
        // StringSources.INSTANCE.
        ListProviderBuilder strings = ListProvider.listBuilder(1, 1);
        strings.collectionProviders.add(headerSetProvider);
        strings.individualProviders.add(StringSources.INSTANCE);
        ListProvider stringList = (ListProvider) (stringSetProvider = strings.build());
        // Session, user and header-value signals all read stringSetProvider, so it must be built
        // before them.
        sessionProvider = new SessionProvider(parentComponent.adListenerSetProvider, viewGroupProvider, appContextSource, stringList);
        cacheProvider = Providers.provide(new CacheProvider(parentComponent.configHolder, clientProvider, this.clockHelper));
        signalsFactoryProvider = Providers.provide(new SignalsFactoryProvider(parentComponent.configHolder, cacheProvider));
        // signalsSource is assigned inside the argument list and is read again by
        // bannerControllerProvider, so that later line depends on this one.
        signalsInfoProvider = SignalsSources.create(signalsSource = new SignalsSource(applicationComponent, signalsFactoryProvider),
                parentComponent.appStringProvider, signalsFactoryProvider, storageProvider, this.clockHelper);
        loggerProvider = new LoggerProvider(parentComponent.logProvider, this.clockHelper, contextProvider, parentComponent.adSizeProvider);
        cryptoProvider = new CryptoSources(this.clockHelper);
        userProvider = new UserProvider(parentComponent.adListenerSetProvider, contextProvider, stringSetProvider);
        deviceProvider = new DeviceProvider(parentComponent.adListenerSetProvider, parentComponent.deviceStateProvider,
                parentComponent.deviceInfoSourceProvider, parentComponent.deviceExtrasProvider);
        pingProvider = new PingProvider(appContextSource, ExecutorProviders.BACKGROUND);
        headerValueProvider = new HeaderValueProvider(stringSetProvider);
        // The typed BundleHolder local lets bundleSignalProvider read the application component's
        // bundle on the background executor.
        BundleHolder bundle = (BundleHolder) (bundleHolder = new BundleHolder(applicationComponent));
        bundleSignalProvider = new BundleSignalProvider(ExecutorProviders.BACKGROUND, bundle);
        metadataProvider = new MetadataProvider(contextProvider, ExecutorProviders.BACKGROUND);
        appInfoProvider = new AppInfoProvider(applicationInfoProvider, packageInfoProvider);
        adSettingsSignalProvider = new AdSettingsSignalProvider(adSettingsProvider);
        localeProvider = new LocaleProvider(ExecutorProviders.BACKGROUND, this.clockHelper, parentComponent.adLoader);
        networkInfoProvider = new NetworkInfoProvider(ExecutorProviders.BACKGROUND, contextProvider);
        // Built from the parent's workerProvider; trackingProvider wraps it, and buildRenderer
        // calls get() on it for slot 9.
        pendingIdProvider = Providers.provide(new PendingIdProvider(parentComponent.workerProvider, contextProvider, ExecutorProviders.BACKGROUND));
        trackingProvider = new TrackingSources(pendingIdProvider, (Provider) ExecutorProviders.BACKGROUND);
        screenProvider = new ScreenProvider(ExecutorProviders.BACKGROUND, contextProvider, parentComponent.adLoader);
        fontProvider = new FontSources(ExecutorProviders.BACKGROUND, contextProvider);
        scriptProvider = new ScriptSources(ExecutorProviders.BACKGROUND);
        cookieSyncProvider = new CookieSyncProvider(parentComponent.browserProvider, ExecutorProviders.BACKGROUND, contextProvider);
        audioProvider = new AudioSources(ExecutorProviders.BACKGROUND);
        videoProvider = new VideoSources(ExecutorProviders.BACKGROUND, parentComponent.videoConfigProvider);
        imageProvider = new ImageSources((Provider) ExecutorProviders.BACKGROUND, parentComponent.adSizeProvider);
        // colorProvider is shared by layoutProvider and rtbSignalsProvider.
        colorProvider = Providers.provide(new ColorSources(parentComponent.deviceStateProvider));
        layoutProvider = LayoutSources.create(ExecutorProviders.BACKGROUND, parentComponent.executorProvider, StringSources.INSTANCE,
                parentComponent.layoutConfigProvider, appContextSource, this.clockHelper, colorProvider);
        timeHolderProvider = new TimeSources(ExecutorProviders.BACKGROUND, contextProvider);
        // Wraps the ClientPrefs argument for GestureSources, the same object buildRenderer passes
        // directly through the prefsProvider field.
        InstanceProvider clientPrefsInstance = (InstanceProvider) (clientPrefsProvider = InstanceProviders.wrap(clientPrefs));
        gestureProvider = new GestureSources(clientPrefsInstance);
        tokenProvider = Providers.provide(TokenSource.INSTANCE);
        // Combines packageNameProvider with tokenProvider; buildRenderer builds KeyHolder from the
        // two got values in slot 22.
        keyProvider = new KeyHolderProvider(packageNameProvider, tokenProvider);
        sdkProvider = new SdkSources(ExecutorProviders.BACKGROUND, parentComponent.sdkInfoProvider, this.clockHelper, StringSources.INSTANCE);
        // Signal sources whose output is collected into the request bundle.
        ListProviderBuilder signalSources = ListProvider.listBuilder(30, 0);
        // These 30 adds mirror buildRenderer's six named sources followed by its 24-slot array, in
        // the same order. A source added here without a matching entry there makes the two paths
        // collect different sets.
        signalSources.individualProviders.add(webViewProvider);
        signalSources.individualProviders.add(sessionProvider);
        signalSources.individualProviders.add(signalsInfoProvider);
        signalSources.individualProviders.add(loggerProvider);
        signalSources.individualProviders.add(cryptoProvider);
        signalSources.individualProviders.add(userProvider);
        signalSources.individualProviders.add(deviceProvider);
        signalSources.individualProviders.add(pingProvider);
        signalSources.individualProviders.add(headerValueProvider);
        signalSources.individualProviders.add(bundleSignalProvider);
        signalSources.individualProviders.add(metadataProvider);
        signalSources.individualProviders.add(appInfoProvider);
        signalSources.individualProviders.add(adSettingsSignalProvider);
        signalSources.individualProviders.add(localeProvider);
        signalSources.individualProviders.add(networkInfoProvider);
        signalSources.individualProviders.add(trackingProvider);
        signalSources.individualProviders.add(screenProvider);
        // The parent's log and device-signal providers go in directly rather than as local
        // providers; buildRenderer fills slots 11 and 13 from their get() in the same positions.
        signalSources.individualProviders.add(parentComponent.logProvider);
        signalSources.individualProviders.add(fontProvider);
        signalSources.individualProviders.add(parentComponent.deviceSignalProvider);
        signalSources.individualProviders.add(scriptProvider);
        signalSources.individualProviders.add(cookieSyncProvider);
        signalSources.individualProviders.add(audioProvider);
        signalSources.individualProviders.add(videoProvider);
        signalSources.individualProviders.add(imageProvider);
        signalSources.individualProviders.add(layoutProvider);
        signalSources.individualProviders.add(timeHolderProvider);
        signalSources.individualProviders.add(gestureProvider);
        signalSources.individualProviders.add(keyProvider);
        signalSources.individualProviders.add(sdkProvider);
        // The typed local is what the collector wraps; signalSourceSet keeps the list for other
        // readers.
        ListProvider signalSourceList = (ListProvider) (signalSourceSet = signalSources.build());
        // The collector runs over the 30-entry list on the background executor and becomes the
        // last input to requestParamsProvider.
        SignalCollectorProvider signalCollector = (SignalCollectorProvider) (signalCollectorProvider =
                new SignalCollectorProvider<>((Provider) ExecutorProviders.BACKGROUND, signalSourceList));
        // buildRenderer's RequestParams constructor takes the same inputs in this order as got
        // values, apart from utilProvider, and likewise ends with the collector.
        requestParamsProvider = RequestParamsProvider.create(executorProvider, parentComponent.adLoader, applicationInfoProvider,
                appContextHolder, StringListProvider.INSTANCE, packageInfoProvider, packageStoreProvider, utilProvider,
                packageNameProvider, signalCollector);
        // Request chain: the session context and the parent's network executor form the request
        // client, which the loader combines with request params, view and util providers. The task
        // built from that feeds both requestLoadListener and requestStatusListener.
        SessionContextProvider sessionContext = (SessionContextProvider) (sessionContextProvider = new SessionContextProvider(contextProvider));
        RequestClientProvider requestClient = (RequestClientProvider) (requestClientProvider =
                new RequestClientProvider(sessionContext, parentComponent.networkExecutorProvider));
        RequestLoaderProvider requestLoader = (RequestLoaderProvider) (requestLoaderProvider =
                RequestLoaderProvider.create(contextProvider, requestParamsProvider, viewProvider, requestClient, utilProvider));
        requestTaskProvider = Providers.provide(new RequestTaskProvider(requestLoader, utilProvider));
        requestLoadListener = Providers.provide(new RequestLoadListenerProvider(requestTaskProvider, (Provider) ExecutorProviders.BACKGROUND));
        // Sized (4, 2) for four individual listeners (context, signals, client, request) and two
        // collections (the hub-based set and the visibility set).
        ListProviderBuilder loadListenerEntries = ListProvider.listBuilder(4, 2);
        loadListenerEntries.individualProviders.add(contextLoadListener);
        loadListenerEntries.individualProviders.add(signalsLoadListener);
        loadListenerEntries.individualProviders.add(clientLoadListener);
        loadListenerEntries.collectionProviders.add(loadListenerSet);
        loadListenerEntries.collectionProviders.add(visibilityLoadListeners);
        loadListenerEntries.individualProviders.add(requestLoadListener);
        ListProvider loadListenerList = (ListProvider) (loadListeners = loadListenerEntries.build());
        // The dispatcher combines visibilityHelper with the six-entry load-listener list;
        // buildRenderer passes its got value into the load pipeline.
        loadEventDispatcher = Providers.provide(new LoadEventDispatcherProvider(visibilityHelper, loadListenerList));
        AppDetailsProvider appDetails = (AppDetailsProvider) (appDetailsProvider = new AppDetailsProvider(applicationComponent));
        bannerControllerProvider = Providers.provide(BannerControllerProvider.create(bannerProvider, parentComponent.adLoader, signalsSource,
                parentComponent.appStringProvider, appContextSource, appDetails, parentComponent.configHolder, parentComponent.workerProvider));
        networkHelperProvider = new NetworkHelperProvider(networkHelper);
        appOptionsProvider = new AppOptionsProvider(applicationComponent);
        VisibilityHelperProvider visibility = (VisibilityHelperProvider) (visibilityHelperProvider = new VisibilityHelperProvider(visibilityHelper));
        // Uses the same renderContext, networkHelper, app-options and visibility providers that
        // rendererSelectorProvider later reads.
        recursiveRendererProvider = new RecursiveRendererProvider(parentComponent.renderContextProvider, networkHelperProvider,
                appOptionsProvider, visibility);
        // One-entry map keyed "RecursiveRendererNative", with the key and provider each checked
        // before the put.
        MapProviderBuilder recursiveRenderers = MapProvider.builder(1);
        LinkedHashMap recursiveEntries = recursiveRenderers.map;
        JsonUtils.checkNotNull("RecursiveRendererNative", "key");
        JsonUtils.checkNotNull(recursiveRendererProvider, "provider");
        recursiveEntries.put("RecursiveRendererNative", recursiveRendererProvider);
        recursiveRendererMap = recursiveRenderers.build();
        // Provides this component itself, which is not fully built at this point; the mediation
        // and RTB adapter factories and the first-party renderer receive this provider.
        InstanceProvider componentInstance = (InstanceProvider) (rendererComponentProvider = InstanceProviders.of(this));
        MediationAdapterFactoryProvider mediationAdapterFactory = (MediationAdapterFactoryProvider) (mediationAdapterFactoryProvider =
                new MediationAdapterFactoryProvider(appContextSource, componentInstance, parentComponent.callbackExecutorProvider));
        // Third-party and RTB renderers share the same constructor shape. The third-party one
        // takes the parent's rendererSchedulerProvider and the mediation factory, the RTB one
        // rtbSignalsProvider and the RTB factory.
        thirdPartyRendererProvider = new AdapterRendererProvider<>(executorProvider, parentComponent.adListenerSetProvider,
                parentComponent.rendererSchedulerProvider, mediationAdapterFactory);
        rtbSignalsProvider = new RtbSignalsProvider(colorProvider);
        RtbAdapterFactoryProvider rtbAdapterFactory = (RtbAdapterFactoryProvider) (rtbAdapterFactoryProvider =
                new RtbAdapterFactoryProvider(appContextSource, rendererComponentProvider, parentComponent.adLoader));
        rtbRendererProvider = new AdapterRendererProvider<>(executorProvider, parentComponent.adListenerSetProvider,
                rtbSignalsProvider, rtbAdapterFactory);
        // Two-entry map: "ThirdPartyRenderer" added through checkAndPutNamed, then
        // "RtbRendererNative" through explicit checks and a put, keeping that insertion order.
        MapProviderBuilder thirdPartyRenderers = MapProvider.builder(2);
        InputHelper.checkAndPutNamed("ThirdPartyRenderer", "key", thirdPartyRendererProvider, "provider", thirdPartyRenderers.map,
                "ThirdPartyRenderer", thirdPartyRendererProvider);
        LinkedHashMap thirdPartyEntries = thirdPartyRenderers.map;
        JsonUtils.checkNotNull("RtbRendererNative", "key");
        JsonUtils.checkNotNull(rtbRendererProvider, "provider");
        thirdPartyEntries.put("RtbRendererNative", rtbRendererProvider);
        thirdPartyRendererMap = thirdPartyRenderers.build();
        // These two use SingleProviders.provide rather than Providers.provide; the util provider
        // must precede the factory that takes it.
        webViewUtilProvider = SingleProviders.provide(new WebViewUtilProvider(parentComponent.prefsProvider));
        webViewFactoryProvider = SingleProviders.provide(new WebViewFactoryProvider(webViewUtilProvider, parentComponent.configHolder,
                (Provider) ExecutorProviders.BACKGROUND));
        sdkEnvironmentProvider = Providers.provide(SdkEnvironments.INSTANCE);
        EngineProvider engine = (EngineProvider) (engineProvider = new EngineProvider(parentComponent.engineSourceProvider));
        // Native chain: the view factory feeds the native loader, the loader feeds the assembler,
        // and the assembler feeds both the image loader and the ad builder. The ad builder then
        // feeds the first-party renderer.
        nativeViewFactoryProvider = Providers.provide(NativeViewFactoryProvider.create(NativeViewDefaults.INSTANCE, appContextSource,
                parentComponent.workerProvider, sdkEnvironmentProvider, parentComponent.adLoader, parentComponent.clickHandlerProvider,
                signalsHolder, engine));
        nativeLoaderProvider = Providers.provide(new NativeLoaderProvider(this.clockHelper, parentComponent.callbackExecutorProvider,
                nativeViewFactoryProvider));
        NativeAssemblerProvider nativeAssembler = (NativeAssemblerProvider) (nativeAssemblerProvider = new NativeAssemblerProvider(
                appContextSource, webViewFactoryProvider, parentComponent.workerProvider, parentComponent.adLoader,
                parentComponent.clickHandlerProvider, signalsHolder, (Provider) ExecutorProviders.BACKGROUND, this.clockHelper,
                nativeLoaderProvider, parentComponent.executorProvider));
        ImageLoaderProvider imageLoader = (ImageLoaderProvider) (imageLoaderProvider =
                new ImageLoaderProvider((Provider) ExecutorProviders.BACKGROUND, nativeAssembler));
        NativeAdBuilderProvider nativeAdBuilder = (NativeAdBuilderProvider) (nativeAdBuilderProvider =
                new NativeAdBuilderProvider(ExecutorProviders.BACKGROUND, nativeAssemblerProvider, imageLoader));
        firstPartyRendererProvider = new FirstPartyRendererProvider(rendererComponentProvider, ExecutorProviders.BACKGROUND,
                nativeAdBuilder, parentComponent.nativeQueueProvider);
        // One-entry map keyed "FirstPartyRenderer", checked and filled like the recursive map.
        MapProviderBuilder firstPartyRenderers = MapProvider.builder(1);
        LinkedHashMap firstPartyEntries = firstPartyRenderers.map;
        JsonUtils.checkNotNull("FirstPartyRenderer", "key");
        JsonUtils.checkNotNull(firstPartyRendererProvider, "provider");
        firstPartyEntries.put("FirstPartyRenderer", firstPartyRendererProvider);
        firstPartyRendererMap = firstPartyRenderers.build();
        // Reads the same app-options, visibility and network-helper providers that the recursive
        // renderer was given, plus the parent's engine source.
        rendererSelectorProvider = Providers.provide(new RendererSelectorProvider(parentComponent.renderContextProvider,
                appOptionsProvider, visibilityHelperProvider, networkHelperProvider, parentComponent.engineSourceProvider));
        // Joins the three renderer maps with the selector and headerProvider; buildRenderer casts
        // its got value to RendererSelector for the pipeline.
        rendererRegistryProvider = Providers.provide(new RendererRegistryProvider(recursiveRendererMap, thirdPartyRendererMap,
                firstPartyRendererMap, rendererSelectorProvider, headerProvider));
        signalsOverlayListener = Providers.provide(new SignalsOverlayListenerProvider(signalsListenerProvider, (Provider) ExecutorProviders.BACKGROUND));
        // Sized (1, 0) for the single signals overlay listener; the overlay dispatcher wraps this
        // list.
        ListProviderBuilder overlayListenerEntries = ListProvider.listBuilder(1, 0);
        overlayListenerEntries.individualProviders.add(signalsOverlayListener);
        ListProvider overlayListenerList = (ListProvider) (overlayListeners = overlayListenerEntries.build());
        overlayDispatcherProvider = Providers.provide(new OverlayDispatcherProvider(overlayListenerList));
        // Built from parent providers and NetworkDefaults; the typed status provider below takes
        // it, and buildRenderer wraps it in Providers.lazy for the NetworkChecker.
        networkMonitorProvider = NetworkMonitorProvider.create(parentComponent.prefsProvider, parentComponent.callbackExecutorProvider,
                NetworkDefaults.INSTANCE, parentComponent.systemServiceProvider, parentComponent.networkCallbackProvider,
                parentComponent.networkStateProvider);
        // Connectivity info from the app context feeds networkStatus, which networkProvider
        // combines with the clock helper, executors and viewProvider.
        ConnectivityInfoProvider connectivityInfo = (ConnectivityInfoProvider) (connectivityInfoProvider = new ConnectivityInfoProvider(appContextSource));
        NetworkStatusProvider networkStatus = (NetworkStatusProvider) (networkStatusProvider = new NetworkStatusProvider(
                NetworkStatusDefaults.INSTANCE, ExecutorProviders.BACKGROUND, connectivityInfo, networkMonitorProvider));
        networkProvider = NetworkHolderProvider.create(this.clockHelper, networkStatus, ExecutorProviders.BACKGROUND,
                parentComponent.executorProvider, viewProvider);
        // Click listeners built here (signals, native, client, browser) are grouped only in
        // buildRenderer, alongside the loader, hub-based and visibility click listeners.
        signalsClickListener = Providers.provide(new SignalsClickListenerProvider(signalsListenerProvider, (Provider) ExecutorProviders.BACKGROUND));
        clickReporterProvider = Providers.provide(ClickReporterProvider.create(contextProvider, this.clockHelper, parentComponent.adLoader,
                utilProvider, parentComponent.deviceInfoSourceProvider));
        // Pairs the nativeRegistry argument with the click reporter; this is the only use of
        // nativeRegistry.
        nativeClickListener = Providers.provide(new NativeClickListenerProvider(nativeRegistry, clickReporterProvider));
        clientClickListener = Providers.provide(new ClientClickListenerProvider(clientTrackerProvider, (Provider) ExecutorProviders.BACKGROUND,
                urlPingerProvider));
        BrowserClickHandler browserClicks = (BrowserClickHandler) (browserClickHandler = new BrowserClickHandler(contextProvider,
                parentComponent.browserProvider));
        browserClickListener = Providers.provide(new BrowserClickListenerProvider(browserClicks, (Provider) ExecutorProviders.BACKGROUND));
        // The impression, exposure, closed, activity and status families all repeat two shapes.
        // One is a set from the hub, adListenerProvider and the background executor; the other is
        // a visibility set from visibilityHelper.
        impressionListenerSet = new ImpressionListenerSetProvider(appEventHub, adListenerProvider, (Provider) ExecutorProviders.BACKGROUND);
        visibilityImpressionListeners = new VisibilityImpressionListenerProvider(visibilityHelper);
        // Exposure, closed, activity and status providers take the constructor's adLoader, not the
        // parent's, together with signalsFactoryProvider.
        exposureListener = new ExposureListenerProvider(adLoader, this.signalsFactoryProvider);
        exposureListenerSet = new ExposureListenerSetProvider(appEventHub, adListenerProvider, (Provider) ExecutorProviders.BACKGROUND);
        visibilityExposureListeners = new VisibilityExposureListenerProvider(visibilityHelper);
        closedListener = new ClosedListenerProvider(adLoader, this.signalsFactoryProvider);
        signalsClosedListener = Providers.provide(new SignalsClosedListenerProvider(signalsListenerProvider, (Provider) ExecutorProviders.BACKGROUND));
        closedListenerSet = new ClosedListenerSetProvider(appEventHub, adListenerProvider, (Provider) ExecutorProviders.BACKGROUND);
        visibilityClosedListeners = new VisibilityClosedListenerProvider(visibilityHelper);
        activityListener = new ActivityListenerProvider(adLoader, this.signalsFactoryProvider);
        signalsActivityListener = Providers.provide(new SignalsActivityListenerProvider(signalsListenerProvider, (Provider) ExecutorProviders.BACKGROUND));
        activityListenerSet = new ActivityListenerSetProvider(appEventHub, adListenerProvider, (Provider) ExecutorProviders.BACKGROUND);
        visibilityActivityListeners = new VisibilityActivityListenerProvider(visibilityHelper);
        shownListeners = new ShownListenerSetProvider(visibilityHelper);
        viewabilityListeners = new ViewabilityListenerSetProvider(visibilityHelper);
        statusListener = Providers.provide(new StatusListenerProvider(adLoader, this.signalsFactoryProvider));
        signalsStatusListener = Providers.provide(new SignalsStatusListenerProvider(signalsListenerProvider, (Provider) ExecutorProviders.BACKGROUND));
        clientStatusListener = Providers.provide(new ClientStatusListenerProvider(clientTrackerProvider, (Provider) ExecutorProviders.BACKGROUND,
                urlPingerProvider));
        statusListenerSet = new StatusListenerSetProvider(appEventHub, adListenerProvider, (Provider) ExecutorProviders.BACKGROUND);
        visibilityStatusListeners = new VisibilityStatusListenerProvider(visibilityHelper);
        moduleStatusListeners = new ModuleStatusListenerProvider(visibilityHelper);
        // Shares requestTaskProvider with requestLoadListener, so both listeners observe the same
        // request task provider.
        requestStatusListener = Providers.provide(new RequestStatusListenerProvider(requestTaskProvider, (Provider) ExecutorProviders.BACKGROUND));
        appEventListenerSet = new AppEventListenerSetProvider(appEventHub, adListenerProvider, (Provider) ExecutorProviders.BACKGROUND);
        visibilityAppEventListeners = new VisibilityAppEventListenerProvider(visibilityHelper);
        // Sized (0, 2): the hub-based set and the visibility set are both collections, with no
        // individual entries.
        ListProviderBuilder appEventEntries = ListProvider.listBuilder(0, 2);
        appEventEntries.collectionProviders.add(appEventListenerSet);
        appEventEntries.collectionProviders.add(visibilityAppEventListeners);
        ListProvider appEventList = (ListProvider) (appEventListeners = appEventEntries.build());
        appEventDispatcherProvider = Providers.provide(new AppEventDispatcherProvider(appEventList));
        // These six providers depend on visibilityHelper alone.
        adOverlayListeners = new AdOverlayListenerProvider(visibilityHelper);
        videoLifecycleListeners = new VideoLifecycleListenerProvider(visibilityHelper);
        pageListeners = new PageListenerProvider(visibilityHelper);
        pageProvider = new PageHolderProvider(visibilityHelper);
        metadataListeners = new MetadataListenerProvider(visibilityHelper);
        adMetadataListeners = new AdMetadataListenerProvider(visibilityHelper);
        // Sized (0, 1) for the single visibility-based ad-metadata collection that the dispatcher
        // wraps.
        ListProviderBuilder adMetadataEntries = ListProvider.listBuilder(0, 1);
        adMetadataEntries.collectionProviders.add(adMetadataListeners);
        ListProvider adMetadataList = (ListProvider) (adMetadataListenerSet = adMetadataEntries.build());
        adMetadataDispatcherProvider = Providers.provide(new AdMetadataDispatcherProvider(adMetadataList));
    }

    /**
     * Each session receives this component, so it can read any provider built above; the final
     * argument is always null here.
     */
    @Override
    public final Session newSession(SessionConfig config, SessionOptions options, SessionCallback callback) {
        return new AdComponentImpl(this, config, options, callback, null);
    }

    /**
     * Looks the context up from the parent's appModule on every call and checks the result before
     * returning it; buildRenderer calls this several times.
     */
    public final Context getApplicationContext() {
        Context context = ContextHelper.get(parentComponent.appModule);
        JsonUtils.checkNotNullResult(context);
        return context;
    }

    /**
     * Keeps no state: each call gets the parent's adSizeProvider value and converts it through
     * UtilProvider.get.
     */
    public final zzf getAdUtil() {
        return UtilProvider.get(parentComponent.adSizeProvider.get());
    }

    /**
     * Rebuilds on each call what stringSetProvider assembles: all header entries loaded from
     * networkHelper plus one constant string. The builder size 2 matches the one putAll and one
     * put.
     */
    public final Set<String> getAllowedUrls() {
        HeaderSetBuilder builder = HeaderSets.create(2);
        builder.putAll(HeaderSetProvider.create(HeaderSource.load(networkHelper)));
        builder.put(StringConstant.value());
        return builder.build();
    }

    @Override
    public final AdLoaderFactory<NativeAd> buildRenderer() {
        Context context = getApplicationContext();
        zzbar versionInfo = AdSources.get(parentComponent.appModule);
        ClockHelper supportClock = ClockHelperFactory.from(configHolder);
        AdExecutor supportExecutor = Config.create();
        // RendererSupport combines the context, the version info from the parent's appModule, a
        // ClockHelper from configHolder and a fresh executor.
        RendererSupport rendererSupport = new RendererSupport(context, versionInfo, supportClock, supportExecutor);
        ClockHelper loaderClock = ClockHelperFactory.from(configHolder);
        ExecutorSetProvider executorSet = executorProvider.get();
        AppMeasurementSettings measurementSettings = AdComponent.measurementSettings(parentComponent);
        // The measurement NPA setter sits alone in its own KeyedMap; the other five settings go in
        // a second map, and the SettingsDispatcher takes both.
        KeyedMap npaSettings = KeyedMap.single("setAppMeasurementNPA", new MeasurementNpaSetter(measurementSettings));
        CookieSetter cookieSetter = new CookieSetter(appContextSource.get());
        RenderInBrowserSetter renderInBrowserSetter = new RenderInBrowserSetter(parentComponent.videoConfigProvider.get());
        MeasurementSetting contentUrlSetting = measurementProvider.get();
        ContentVerticalSetter contentVerticalSetter = new ContentVerticalSetter(getAdUtil());
        Context consentContext = getApplicationContext();
        // Keys and setters alternate in pairs: cookie, render-in-browser, content URL, content
        // vertical, consent config.
        KeyedMap settings = KeyedMap.of("setCookie", cookieSetter, "setRenderInBrowser", renderInBrowserSetter,
                "contentUrlOptedOutSetting", contentUrlSetting, "contentVerticalOptedOutSetting", contentVerticalSetter,
                "setAppMeasurementConsentConfig", new ConsentConfigSetter(consentContext));
        SettingsDispatcher settingsDispatcher = new SettingsDispatcher(npaSettings, settings);
        // Pipeline inputs come in this order: executor set, banner, load dispatcher, banner
        // controller, the parent's load tracker, the cast renderer registry, a new executor, the
        // parent's executor set and media.
        AdLoadPipeline pipeline = JsonUtils.createPipeline(executorProvider.get(), bannerProvider.get(), loadEventDispatcher.get(),
                bannerControllerProvider.get(), parentComponent.loadTrackerProvider.get(),
                (RendererSelector) rendererRegistryProvider.get(), Config.create(), parentComponent.executorProvider.get(),
                mediaProvider.get());
        OverlayDispatcher overlayDispatcher = overlayDispatcherProvider.get();
        Signals signals = signalsProvider;
        AdExecutor checkerExecutor = Config.create();
        ConnectivityChecker connectivityChecker = new ConnectivityChecker(ContextHelper.get(parentComponent.appModule));
        LazyValue networkMonitor = Providers.lazy(networkMonitorProvider);
        // The checker gets its network monitor as a LazyValue from Providers.lazy rather than a
        // got instance, together with a connectivity checker on the parent's context.
        NetworkChecker networkChecker = new NetworkChecker(checkerExecutor, connectivityChecker, networkMonitor);
        ExecutorSetProvider requestExecutorSet = executorProvider.get();
        zzbar requestVersionInfo = AdSources.get(parentComponent.appModule);
        ApplicationInfo applicationInfo = ApplicationInfoProvider.applicationInfo(appContextSource.get());
        // The package name is read from the application context and checked, separately from
        // packageNameProvider, whose value is read a few lines below; both go into RequestParams.
        String packageName = getApplicationContext().getPackageName();
        JsonUtils.checkNotNullResult(packageName);
        List<String> stringList = StringLists.get();
        PackageInfo packageInfo = packageInfoProvider.get();
        LazyValue packageStore = Providers.lazy(packageStoreProvider);
        getAdUtil();
        String packageNameValue = packageNameProvider.get();
        AdExecutor collectorExecutor = Config.create();
        // The six named sources built next take the first six positions of the constructor's
        // signal list: web view, session, signals info, logger, crypto, user.
        WebViewSignals webViewSignals = new WebViewSignals(Config.create(), ClockHelperFactory.from(configHolder),
                packageInfoProvider.get(), getAdUtil());
        // Session and user sources, like the header-value source in slot 2, each call
        // getAllowedUrls, so the header set is rebuilt three times per build.
        SessionHolder session = new SessionHolder(parentComponent.adListenerSetProvider.get(), adRequestContext.viewGroup,
                appContextSource.get(), getAllowedUrls());
        SignalsInfo signalsInfo = new SignalsInfo(SignalsSource.from(signalsFactoryProvider.get()),
                parentComponent.appStringProvider.get(), signalsFactoryProvider.get(), storageProvider.get(),
                ClockHelperFactory.from(configHolder));
        LoggerHolder logger = new LoggerHolder(parentComponent.logProvider.get(), ClockHelperFactory.from(configHolder),
                getApplicationContext(), parentComponent.adSizeProvider.get());
        CryptoHolder crypto = new CryptoHolder(ClockHelperFactory.from(configHolder));
        UserHolder user = new UserHolder(parentComponent.adListenerSetProvider.get(), getApplicationContext(), getAllowedUrls());
        // The 24 slots continue the constructor's order from the device source to the sdk source;
        // for example slot 0 matches the seventh entry, deviceProvider.
        SignalSource[] signalSources = new SignalSource[24];
        signalSources[0] = new DeviceHolder(parentComponent.adListenerSetProvider.get(), parentComponent.deviceStateProvider.get(),
                parentComponent.deviceInfoSourceProvider.get(), parentComponent.deviceExtrasProvider.get());
        signalSources[1] = new PingHolder(appContextSource.get(), Config.create());
        signalSources[2] = new HeaderValue(getAllowedUrls());
        // Reads the extras field of configHolder directly, where the constructor's BundleHolder
        // was given the whole application component.
        signalSources[3] = new BundleSignal(Config.create(), configHolder.extras);
        signalSources[4] = new MetadataHolder(getApplicationContext(), Config.create());
        signalSources[5] = new AppInfoHolder(ApplicationInfoProvider.applicationInfo(appContextSource.get()), packageInfoProvider.get());
        signalSources[6] = new AdSettingsSignal(adSettings);
        signalSources[7] = new LocaleHolder(Config.create(), ClockHelperFactory.from(configHolder), AdSources.get(parentComponent.appModule));
        signalSources[8] = new NetworkInfoHolder(Config.create(), getApplicationContext());
        signalSources[9] = new TrackingHolder(pendingIdProvider.get(), Config.create());
        signalSources[10] = new ScreenHolder(Config.create(), getApplicationContext(), AdSources.get(parentComponent.appModule));
        // Slots 11 and 13 take the parent's providers' values directly, the same two parent
        // entries the constructor adds at those positions.
        signalSources[11] = parentComponent.logProvider.get();
        signalSources[12] = new FontHolder(Config.create(), getApplicationContext());
        signalSources[13] = parentComponent.deviceSignalProvider.get();
        signalSources[14] = new ScriptHolder(Config.create());
        signalSources[15] = new CookieSyncHolder(parentComponent.browserProvider.get(), Config.create(), getApplicationContext());
        signalSources[16] = new AudioHolder(Config.create());
        signalSources[17] = new VideoHolder(Config.create(), parentComponent.videoConfigProvider.get());
        signalSources[18] = new ImageHolder(Config.create(), parentComponent.adSizeProvider.get());
        signalSources[19] = new LayoutHolder(Config.create(), parentComponent.executorProvider.get(), StringConstant.value(),
                parentComponent.layoutConfigProvider.get(), appContextSource.get(), ClockHelperFactory.from(configHolder),
                colorProvider.get());
        signalSources[20] = new TimeHolder(Config.create(), getApplicationContext());
        signalSources[21] = new GestureHolder(prefsProvider);
        signalSources[22] = new KeyHolder(packageNameProvider.get(), tokenProvider.get());
        signalSources[23] = new SdkHolder(Config.create(), parentComponent.sdkInfoProvider.get(), ClockHelperFactory.from(configHolder),
                StringConstant.value());
        // Six named sources plus the 24-entry array give 30 sources, the same count as the
        // constructor's listBuilder(30, 0).
        HeaderSets signalSet = HeaderSets.of(webViewSignals, session, signalsInfo, logger, crypto, user, signalSources);
        SignalCollector collector = new SignalCollector<>(collectorExecutor, signalSet);
        RequestParams requestParams = new RequestParams(requestExecutorSet, requestVersionInfo, applicationInfo, packageName,
                stringList, packageInfo, packageStore, packageNameValue, collector);
        AdExecutor loaderExecutor = Config.create();
        // The "Network" key maps to the networkProvider field itself, not to a value obtained
        // through get().
        KeyedMap networkHandlers = KeyedMap.single("Network", networkProvider);
        AdExecutor networkExecutor = Config.create();
        // Sized 7 for the seven put and putAll calls that follow, in the order loader, signals,
        // native, client, hub-based, visibility, browser.
        HeaderSetBuilder clickListenerBuilder = HeaderSets.create(7);
        clickListenerBuilder.put(JsonUtils.loaderClickListener(adLoader, signalsFactoryProvider.get()));
        clickListenerBuilder.put(signalsClickListener.get());
        clickListenerBuilder.put(nativeClickListener.get());
        clickListenerBuilder.put(clientClickListener.get());
        clickListenerBuilder.putAll(JsonUtils.listenerClickListeners(adListenerProvider.get(), Config.create()));
        clickListenerBuilder.putAll(JsonUtils.visibilityClickListeners(visibilityHelper));
        clickListenerBuilder.put(browserClickListener.get());
        HeaderSets clickListeners = clickListenerBuilder.build();
        ClickListenerSet clickListenerSet = new ClickListenerSet(clickListeners);
        // The final call receives every piece built above in a fixed order, with the
        // NetworkRequestHandler wrapping the network map, a new executor and the click listener
        // set.
        return JsonUtils.createLoaderFactory(rendererSupport, loaderClock, executorSet, settingsDispatcher, pipeline,
                overlayDispatcher, signals, networkChecker, requestParams, loaderExecutor,
                new NetworkRequestHandler(networkHandlers, networkExecutor, clickListenerSet), mediaProvider.get());
    }
}
