/*
 * Builds a graph of providers for one ad component on top of a parent renderer component and that
 * component's own parent, then hands out ad loaders, request-info objects, signals and settings
 * from it. The constructor fills every provider field in dependency order. Plain factories take
 * modules or earlier providers, and set builders merge collections supplied by the parent with
 * entries made here. Most results are wrapped by Providers.scoped. The overriding getters only
 * call get() on finished providers. One field, signalsProvider, starts as an empty holder and is
 * bound at the very end of the constructor to close a cycle among its consumers.
 */
package app.ads.di;

import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzp;

import java.util.Set;

/**
 * Each override at the bottom reads from providers built in the constructor, so nothing is
 * resolved until a getter is called.
 */
public final class AdComponentImpl extends AdComponent {
  /**
   * The constructor reads this component's fields and those of its own parentComponent once. Any
   * of them still unset at that moment would be passed on to the factories as null.
   */
  public final RendererComponent parentComponent;
  /**
   * A single DisposableSet shared by adRequestProvider, pingProvider and overlayProvider, which
   * all receive this same instance.
   */
  public final DisposableSet disposables = new DisposableSet();
  /**
   * Unscoped and built straight from contextModule. It is passed to many later factories,
   * including connection, web view, dispatcher, gate, storage, renderer, fetcher, key, pixel and
   * loader.
   */
  public Provider<Client> clientProvider;
  public Provider connectionProvider;
  public Provider<Keyed<Request>> adRequestProvider;
  /**
   * Like every Set provider here, it merges entries created in this class with whole sets supplied
   * by the parent component.
   */
  public Provider<Set<Keyed<Request>>> listenerSetProvider;
  public Provider<AdLoader> adLoaderProvider;
  public Provider<Scheduler> schedulerProvider;
  public Provider<Keyed<Listener>> eventListenerProvider;
  public Provider<Network> networkProvider;
  public Provider<Cookies> cookieProvider;
  public Provider<WebViewManager> webViewProvider;
  public Provider<View> viewProvider;
  public Provider<Dispatcher> requestDispatcher;
  public Provider<Keyed<Listener>> bridgeProvider;
  public Provider<Set<Keyed<Listener>>> bridgeSetProvider;
  public Provider<LoaderRegistry> loaderRegistryProvider;
  public Provider<Gate> gateProvider;
  public Provider<Bridge> storageProvider;
  public Provider<Keyed<Host>> interceptorProvider;
  public Provider<Keyed<Host>> navigatorProvider;
  public Provider<Keyed<Host>> hostProvider;
  public Provider<Set<Keyed<Host>>> hostSetProvider;
  public Provider<Signal> signalProvider;
  public Provider<Keyed<Click>> clickProvider;
  public Provider<Keyed<Click>> impressionProvider;
  public Provider<Keyed<Verifier>> verifierProvider;
  public Provider<Asset> assetProvider;
  public Provider<Keyed<Verifier>> tokenProvider;
  public Provider<Set<Keyed<Verifier>>> tokenSetProvider;
  public Provider<Renderer> rendererProvider;
  public Provider<Keyed<Click>> callbackProvider;
  public Provider<Keyed<Click>> bannerProvider;
  public Provider<Set<Keyed<Click>>> sinkSetProvider;
  public Provider<Settings> settingsProvider;
  public Provider<Fetcher> fetcherProvider;
  public Provider<Keyed<Cache>> cacheProvider;
  public Provider<Set<Keyed<Cache>>> cacheSetProvider;
  public Provider<Queue> queueProvider;
  public Provider<Keyed<Ping>> pingProvider;
  public Provider<Keyed<Ping>> pingListenerProvider;
  public Provider<Set<Keyed<Ping>>> pingSetProvider;
  public Provider<KeyStore> keyStoreProvider;
  public Provider<Clock> clockProvider;
  public Provider<Keyed<zzp>> overlayProvider;
  public Provider<Keyed<zzp>> overlayListProvider;
  public Provider<Set<Keyed<zzp>>> overlaySetProvider;
  public Provider<OverlayHandler> overlayHandlerProvider;
  public Provider<Log> logProvider;
  public Provider<Throttle> throttleProvider;
  public Provider<Keyed<VideoController.VideoLifecycleCallbacks>> lifecycleProvider;
  public Provider<Set<Keyed<VideoController.VideoLifecycleCallbacks>>> lifecycleSetProvider;
  public Provider<Consent> consentProvider;
  public Provider<Keyed<Event>> eventProvider;
  public Provider<Set<Keyed<Event>>> eventSetProvider;
  public Provider<Scope> scopeProvider;
  public Provider<Keyed<Dispatch>> dispatchProvider;
  public Provider<Keyed<Dispatch>> dispatchListProvider;
  public Provider<Set<Keyed<Dispatch>>> dispatchSetProvider;
  public Provider<Path> pathProvider;
  public Provider<Keyed<Route>> routeProvider;
  public Provider<Set<Keyed<Route>>> routeSetProvider;
  public Provider<Reporter> reporterProvider;
  /**
   * A String provider built from contextModule and shared by the pixel, fetch, reply and check
   * factories.
   */
  public Provider<String> tagProvider;
  public Provider<Pixel> pixelProvider;
  public Provider<Coordinator> coordinatorProvider;
  public Provider<Timer> timerProvider;
  public Provider<Schedule> scheduleProvider;
  public Provider<Session> sessionProvider;
  public Provider<Loader> loaderProvider;
  public Provider<State> stateProvider;
  public Provider<Key> keyProvider;
  public Provider<Tokenizer> tokenizerProvider;
  public Provider<Encoder> encoderProvider;
  public Provider<Parser> parserProvider;
  public Provider<Factory> factoryProvider;
  public Provider<Engine> engineProvider;
  /**
   * Holds a SignalsHolder rather than a finished provider. Its delegate is set by
   * SignalsHolder.bind as the constructor's last step.
   */
  public Provider<Signals> signalsProvider;
  public Provider<Fetch> fetchProvider;
  public Provider<Reply> replyProvider;
  public Provider<Check> checkProvider;
  public Provider<Gateway> gatewayProvider;
  public Provider<Sender> dispatcherProvider;
  public Provider<Bundle> bundleProvider;

  /**
   * The three modules that are read feed the unscoped local factories, while the parent components
   * supply the shared sources and listener sets.
   */
  public AdComponentImpl(
      RendererComponent rendererComponent,
      final ContextModule contextModule,
      ViewModule viewModule,
      LifecycleModule lifecycleModule,
      DeviceModule deviceModule) {
    // Assigned first because nearly every later step reads parentComponent or
    // parentComponent.parentComponent.
    this.parentComponent = rendererComponent;

    // Each assignment below must come after the providers it passes. In Java a field passed before
    // it is assigned is still null, and the receiving factory would keep that null. For example,
    // connectionProvider on the next step needs clientProvider from this line.
    this.clientProvider = new ClientFactory(contextModule);
    this.connectionProvider =
        Providers.scoped(
            new ConnectionFactory(
                parentComponent.appContextSource,
                clientProvider,
                parentComponent.parentComponent.presenterSource));
    // Pairs the shared disposables with the connection. pingProvider further down uses the same
    // two inputs.
    this.adRequestProvider =
        Providers.scoped(new AdRequestFactory(disposables, connectionProvider));
    // The two counts given to newBuilder equal the individual and collection providers added right
    // after it. Here that is one individual entry (adRequestProvider) and two parent collections
    // (adListenerSetA and adListenerSetB). Every later builder follows the same rule, e.g. (6, 3)
    // for the ping set, with six single providers and three collections.
    SetFactoryBuilder listenerSetBuilder = SetFactory.newBuilder(1, 2);
    listenerSetBuilder.collectionProviders.add(parentComponent.adListenerSetA);
    listenerSetBuilder.collectionProviders.add(parentComponent.adListenerSetB);
    listenerSetBuilder.individualProviders.add(adRequestProvider);
    this.listenerSetProvider = listenerSetBuilder.build();
    // The ad loader consumes the merged listener set, which is why that set is built on the line
    // before. getAdLoader returns this provider's result.
    this.adLoaderProvider = Providers.scoped(new AdLoaderFactory(listenerSetProvider));
    // Shared by the event listener, navigator, impression, verifier, overlay list, dispatch and
    // coordinator providers, so it must exist before any of them.
    this.schedulerProvider = Providers.scoped(PrefsFactory.INSTANCE);
    this.eventListenerProvider =
        Providers.scoped(
            new EventListenerFactory(
                schedulerProvider, parentComponent.parentComponent.executor));
    this.networkProvider = new NetworkFactory(contextModule);
    this.cookieProvider = new CookieFactory(contextModule);
    // Combines two sources from the outermost component with the local client and cookie
    // providers. requestDispatcher then consumes the result.
    this.webViewProvider =
        Providers.scoped(
            new WebViewFactory(
                parentComponent.parentComponent.utilSource,
                parentComponent.parentComponent.queueSource,
                clientProvider,
                cookieProvider));
    this.viewProvider = new ViewFactory(viewModule);
    // Takes eleven inputs from all three levels and is then shared by the bridge, host, banner,
    // ping listener and dispatch list providers. Note that it receives
    // parentComponent.schedulerProvider, not the local schedulerProvider field.
    this.requestDispatcher =
        Providers.scoped(
            RendererFactory.create(
                parentComponent.contextProvider,
                (Provider) ProviderLinks.MATCH,
                parentComponent.parentComponent.packageSource,
                networkProvider,
                clientProvider,
                parentComponent.signalsCollector,
                webViewProvider,
                viewProvider,
                parentComponent.parentComponent.fetcherSource,
                parentComponent.schedulerProvider,
                parentComponent.parentComponent.routeSource));
    this.bridgeProvider = new LinkedProvider(requestDispatcher, (Provider) ProviderLinks.MATCH);
    // Three individual entries: the parent's eventHelperProvider, eventListenerProvider and
    // bridgeProvider. Two parent sets are added as well. The merged set feeds
    // loaderRegistryProvider, which clockProvider later depends on.
    SetFactoryBuilder bridgeSetBuilder = SetFactory.newBuilder(3, 2);
    bridgeSetBuilder.individualProviders.add(parentComponent.eventHelperProvider);
    bridgeSetBuilder.collectionProviders.add(parentComponent.eventSetA);
    bridgeSetBuilder.collectionProviders.add(parentComponent.eventSetB);
    bridgeSetBuilder.individualProviders.add(eventListenerProvider);
    bridgeSetBuilder.individualProviders.add(bridgeProvider);
    this.bridgeSetProvider = bridgeSetBuilder.build();
    this.loaderRegistryProvider = Providers.scoped(new LoaderRegistryFactory(bridgeSetProvider));
    // gateProvider and storageProvider are built once and reused by the interceptor, click, event
    // and route factories. Each of those takes them as first and third argument, with
    // ProviderLinks.MATCH between.
    this.gateProvider =
        Providers.scoped(
            GateFactory.create(
                parentComponent.contextProvider,
                parentComponent.parentComponent.eventSource,
                parentComponent.parentComponent.pingSource,
                networkProvider,
                clientProvider,
                parentComponent.parentComponent.utilSource));
    this.storageProvider =
        Providers.scoped(
            BridgeFactory.create(
                parentComponent.contextProvider,
                parentComponent.parentComponent.eventSource,
                networkProvider,
                clientProvider,
                parentComponent.parentComponent.utilSource,
                parentComponent.parentComponent.bridgeSource,
                parentComponent.packageNameProvider));
    this.interceptorProvider =
        Providers.scoped(
            new InterceptorFactory(gateProvider, (Provider) ProviderLinks.MATCH, storageProvider));
    this.navigatorProvider =
        Providers.scoped(new NavigatorFactory(schedulerProvider, parentComponent.parentComponent.executor));
    this.hostProvider = new HostFactory(requestDispatcher, (Provider) ProviderLinks.MATCH);
    // Five individual entries: two from the parent and three made here (interceptor, navigator,
    // host). Two parent sets are added too. The merged set feeds signalProvider, which
    // loaderProvider and both request-info methods read.
    SetFactoryBuilder hostSetBuilder = SetFactory.newBuilder(5, 2);
    hostSetBuilder.individualProviders.add(parentComponent.appEventProvider);
    hostSetBuilder.individualProviders.add(parentComponent.appEventProvider2);
    hostSetBuilder.collectionProviders.add(parentComponent.appEventSetA);
    hostSetBuilder.collectionProviders.add(parentComponent.appEventSetB);
    hostSetBuilder.individualProviders.add(interceptorProvider);
    hostSetBuilder.individualProviders.add(navigatorProvider);
    hostSetBuilder.individualProviders.add(hostProvider);
    this.hostSetProvider = hostSetBuilder.build();
    this.signalProvider = Providers.scoped(new SignalFactory(hostSetProvider));
    this.clickProvider =
        Providers.scoped(
            new ClickFactory(gateProvider, (Provider) ProviderLinks.MATCH, storageProvider));
    this.impressionProvider =
        Providers.scoped(new ImpressionFactory(schedulerProvider, parentComponent.parentComponent.executor));
    this.verifierProvider =
        Providers.scoped(new VerifierFactory(schedulerProvider, parentComponent.parentComponent.executor));
    this.assetProvider = Providers.scoped(AssetSource.INSTANCE);
    // Left unscoped, unlike the verifier entry it sits beside in the token set.
    this.tokenProvider =
        new TokenFactory(assetProvider, (Provider) ProviderLinks.MATCH);
    SetFactoryBuilder tokenSetBuilder = SetFactory.newBuilder(2, 1);
    tokenSetBuilder.collectionProviders.add(parentComponent.listenerSetC);
    tokenSetBuilder.individualProviders.add(verifierProvider);
    tokenSetBuilder.individualProviders.add(tokenProvider);
    this.tokenSetProvider = tokenSetBuilder.build();
    // The renderer consumes the token set, and callbackProvider then wraps the renderer, so these
    // three steps must stay in this order.
    this.rendererProvider =
        Providers.scoped(new RendererBuilder(tokenSetProvider, clientProvider));
    this.callbackProvider =
        new CallbackProvider(rendererProvider, (Provider) ProviderLinks.MATCH);
    this.bannerProvider = new BannerFactory(requestDispatcher, (Provider) ProviderLinks.MATCH);
    // Six individual entries: the parent's listenerProviderA and listenerProviderB plus the local
    // click, impression, callback and banner providers. Two parent sets are added as well. The
    // result feeds settingsProvider, which getSettings, loaderProvider and the request-info
    // methods all read.
    SetFactoryBuilder sinkSetBuilder = SetFactory.newBuilder(6, 2);
    sinkSetBuilder.individualProviders.add(parentComponent.listenerProviderA);
    sinkSetBuilder.individualProviders.add(parentComponent.listenerProviderB);
    sinkSetBuilder.collectionProviders.add(parentComponent.listenerSetA);
    sinkSetBuilder.collectionProviders.add(parentComponent.listenerSetB);
    sinkSetBuilder.individualProviders.add(clickProvider);
    sinkSetBuilder.individualProviders.add(impressionProvider);
    sinkSetBuilder.individualProviders.add(callbackProvider);
    sinkSetBuilder.individualProviders.add(bannerProvider);
    this.sinkSetProvider = sinkSetBuilder.build();
    this.settingsProvider = Providers.scoped(new SettingsFactory(sinkSetProvider));
    this.fetcherProvider =
        Providers.scoped(new FetcherFactory(clientProvider, parentComponent.parentComponent.queueSource));
    // Wraps the fetcher with ProviderLinks.MATCH. The cache set below merges it with the parent's
    // listenerSetD before queueProvider consumes the set.
    this.cacheProvider = new CacheProvider(fetcherProvider, (Provider) ProviderLinks.MATCH);
    SetFactoryBuilder cacheSetBuilder = SetFactory.newBuilder(1, 1);
    cacheSetBuilder.collectionProviders.add(parentComponent.listenerSetD);
    cacheSetBuilder.individualProviders.add(cacheProvider);
    this.cacheSetProvider = cacheSetBuilder.build();
    this.queueProvider = Providers.scoped(new QueueFactory(cacheSetProvider));
    this.pingProvider =
        Providers.scoped(new PingFactory(disposables, connectionProvider));
    this.pingListenerProvider =
        new PingListenerFactory(requestDispatcher, (Provider) ProviderLinks.MATCH);
    // Four single providers come from the parent (A, B, C and D) and two are local (ping and ping
    // listener), alongside three parent collections. The merged set feeds keyStoreProvider.
    SetFactoryBuilder pingSetBuilder = SetFactory.newBuilder(6, 3);
    pingSetBuilder.individualProviders.add(parentComponent.callbackProviderA);
    pingSetBuilder.individualProviders.add(parentComponent.callbackProviderB);
    pingSetBuilder.individualProviders.add(parentComponent.callbackProviderC);
    pingSetBuilder.collectionProviders.add(parentComponent.callbackSetA);
    pingSetBuilder.collectionProviders.add(parentComponent.callbackSetB);
    pingSetBuilder.collectionProviders.add(parentComponent.callbackSetC);
    pingSetBuilder.individualProviders.add(parentComponent.callbackProviderD);
    pingSetBuilder.individualProviders.add(pingProvider);
    pingSetBuilder.individualProviders.add(pingListenerProvider);
    this.pingSetProvider = pingSetBuilder.build();
    this.keyStoreProvider = Providers.scoped(new KeyStoreFactory(pingSetProvider));
    // Depends on loaderRegistryProvider, so it must come after the bridge set. overlayProvider
    // then pairs the clock with the shared disposables.
    this.clockProvider = Providers.scoped(new ClockFactory(loaderRegistryProvider));
    this.overlayProvider =
        new OverlayFactory(disposables, clockProvider);
    this.overlayListProvider =
        Providers.scoped(new OverlayListFactory(schedulerProvider, parentComponent.parentComponent.executor));
    SetFactoryBuilder overlaySetBuilder = SetFactory.newBuilder(2, 1);
    overlaySetBuilder.collectionProviders.add(parentComponent.videoListenerSet);
    overlaySetBuilder.individualProviders.add(overlayProvider);
    overlaySetBuilder.individualProviders.add(overlayListProvider);
    this.overlaySetProvider = overlaySetBuilder.build();
    this.overlayHandlerProvider =
        Providers.scoped(new OverlayHandlerFactory(overlaySetProvider));
    // Unscoped and built from viewModule. It feeds the throttle, parser, engine, fetch, reply,
    // check, gateway and dispatcher providers as well as the signals composer.
    this.logProvider = new LogFactory(viewModule);
    this.throttleProvider = new ThrottleFactory(logProvider);
    this.lifecycleProvider =
        new LifecycleFactory(
            lifecycleModule, throttleProvider, parentComponent.parentComponent.executor);
    SetFactoryBuilder lifecycleSetBuilder = SetFactory.newBuilder(1, 1);
    lifecycleSetBuilder.collectionProviders.add(parentComponent.videoLifecycleSet);
    lifecycleSetBuilder.individualProviders.add(lifecycleProvider);
    this.lifecycleSetProvider = lifecycleSetBuilder.build();
    this.consentProvider = Providers.scoped(new ConsentFactory(lifecycleSetProvider));
    this.eventProvider =
        Providers.scoped(
            new EventFactory(
                gateProvider, (Provider) ProviderLinks.MATCH, storageProvider));
    // With counts (1, 0) the set holds only eventProvider's entry and no parent collection. The
    // route set below is built the same way.
    SetFactoryBuilder eventSetBuilder = SetFactory.newBuilder(1, 0);
    eventSetBuilder.individualProviders.add(eventProvider);
    this.eventSetProvider = eventSetBuilder.build();
    this.scopeProvider = Providers.scoped(new ScopeFactory(eventSetProvider));
    this.dispatchProvider =
        Providers.scoped(new DispatchFactory(schedulerProvider, parentComponent.parentComponent.executor));
    this.dispatchListProvider =
        new DispatchListFactory(requestDispatcher, (Provider) ProviderLinks.MATCH);
    SetFactoryBuilder dispatchSetBuilder = SetFactory.newBuilder(2, 1);
    dispatchSetBuilder.collectionProviders.add(parentComponent.pageListenerSet);
    dispatchSetBuilder.individualProviders.add(dispatchProvider);
    dispatchSetBuilder.individualProviders.add(dispatchListProvider);
    this.dispatchSetProvider = dispatchSetBuilder.build();
    this.pathProvider = new PathFactory(dispatchSetProvider);
    this.routeProvider =
        Providers.scoped(
            new RouteFactory(
                gateProvider, (Provider) ProviderLinks.MATCH, storageProvider));
    SetFactoryBuilder routeSetBuilder = SetFactory.newBuilder(1, 0);
    routeSetBuilder.individualProviders.add(routeProvider);
    this.routeSetProvider = routeSetBuilder.build();
    // Combines the path provider, built over the dispatch set, with the route set. The result is
    // the last argument of both request-info methods.
    this.reporterProvider =
        Providers.scoped(new ReporterFactory(pathProvider, routeSetProvider, (Provider) ProviderLinks.MATCH));
    this.tagProvider = new TagFactory(contextModule);
    this.pixelProvider =
        new PixelFactory(clientProvider, tagProvider, parentComponent.mediaProvider);
    // Not wrapped in Providers.scoped at this level. Its only consumer here is the signals
    // composer bound at the end of the constructor.
    this.coordinatorProvider =
        CoordinatorFactory.create(
            networkProvider,
            clientProvider,
            adLoaderProvider,
            keyStoreProvider,
            parentComponent.pageProvider,
            pixelProvider,
            schedulerProvider);
    // The timer, schedule and session providers are unscoped and built from lifecycleModule.
    // loaderProvider also needs settingsProvider and signalProvider, so those set chains must
    // already be complete.
    this.timerProvider = new TimerFactory(lifecycleModule);
    this.scheduleProvider = new ScheduleFactory(lifecycleModule);
    this.sessionProvider = new SessionFactory(lifecycleModule);
    this.loaderProvider =
        Providers.scoped(
            new LoaderFactory(
                timerProvider,
                scheduleProvider,
                sessionProvider,
                settingsProvider,
                signalProvider,
                parentComponent.appContextSource,
                clientProvider,
                parentComponent.parentComponent.zzbarSource,
                parentComponent.clockHelper));
    // Wraps loaderProvider with lifecycleModule. The result reaches the signals composer.
    this.stateProvider = new StateFactory(lifecycleModule, loaderProvider);
    this.keyProvider = Providers.scoped(new KeyFactory(clientProvider));
    this.tokenizerProvider = new TokenizerFactory(lifecycleModule);
    this.encoderProvider = new EncoderFactory(lifecycleModule);
    this.parserProvider = new ParserFactory(logProvider);
    this.factoryProvider = Providers.scoped(new FactoryBuilder(parserProvider));
    // Built by a static create with nine inputs and not wrapped in Providers.scoped here.
    // dispatcherProvider and the signals composer both consume it.
    this.engineProvider =
        EngineFactory.create(
            parentComponent.utilProvider,
            parentComponent.clockHelper,
            keyProvider,
            logProvider,
            tokenizerProvider,
            encoderProvider,
            parentComponent.parentComponent.executor,
            (Provider) ProviderLinks.MATCH,
            factoryProvider);
    // Created empty because the fetch, reply, check, gateway and dispatcher providers take it as
    // an argument. The composer bound to it later takes those same five providers, so passing the
    // holder lets both sides be constructed.
    this.signalsProvider = new SignalsHolder<>();
    this.fetchProvider =
        Providers.scoped(new FetchFactory(tagProvider, signalsProvider, logProvider));
    this.replyProvider =
        Providers.scoped(new ReplyFactory(tagProvider, signalsProvider, logProvider));
    this.checkProvider =
        Providers.scoped(new CheckFactory(tagProvider, signalsProvider, logProvider));
    this.gatewayProvider =
        Providers.scoped(new GatewayFactory(signalsProvider, logProvider));
    this.dispatcherProvider =
        Providers.scoped(
            new DispatcherFactory(
                parentComponent.contextProvider,
                logProvider,
                engineProvider,
                signalsProvider));
    // Built from viewModule and the parent's context and clock helper. The composer binding is its
    // only consumer.
    this.bundleProvider =
        new BundleFactory(
            viewModule, parentComponent.contextProvider, parentComponent.clockHelper);

    // signalsProvider was handed to the providers above before it had a delegate; bind it now.
    SignalsHolder.bind(
        signalsProvider,
        Providers.scoped(
            SignalsComposer.create(
                coordinatorProvider,
                parentComponent.parentComponent.executor,
                logProvider,
                stateProvider,
                engineProvider,
                keyProvider,
                parentComponent.headerProvider,
                fetchProvider,
                replyProvider,
                checkProvider,
                gatewayProvider,
                dispatcherProvider,
                bundleProvider,
                parentComponent.parentComponent.fetcherSource,
                parentComponent.parentComponent.zzbarSource,
                parentComponent.contextProvider,
                factoryProvider,
                assetProvider,
                parentComponent.parentComponent.timerSource)));
  }

  /**
   * Returns whatever adLoaderProvider yields. That provider is built over the merged listener set.
   */
  @Override
  public final AdLoader getAdLoader() {
    return adLoaderProvider.get();
  }

  /**
   * Each call invokes get() on nine providers, at call time and in the order RequestInfo's
   * constructor expects. Eight are local Providers.scoped results, and one, appEventProviderC,
   * comes from the parent.
   */
  @Override
  public final RequestInfo newRequestInfo() {
    return new RequestInfo(
        signalProvider.get(),
        settingsProvider.get(),
        loaderRegistryProvider.get(),
        keyStoreProvider.get(),
        parentComponent.appEventProviderC.get(),
        overlayHandlerProvider.get(),
        consentProvider.get(),
        scopeProvider.get(),
        reporterProvider.get());
  }

  /**
   * Uses exactly the same nine arguments in the same order as newRequestInfo; only the result type
   * differs. A change to one method's argument list needs the matching change in the other.
   */
  @Override
  public final RequestInfoCopy newRequestInfoCopy() {
    return new RequestInfoCopy(
        signalProvider.get(),
        settingsProvider.get(),
        loaderRegistryProvider.get(),
        keyStoreProvider.get(),
        parentComponent.appEventProviderC.get(),
        overlayHandlerProvider.get(),
        consentProvider.get(),
        scopeProvider.get(),
        reporterProvider.get());
  }

  /**
   * Goes through the SignalsHolder. Because binding is the constructor's last step, any fully
   * constructed instance already has its delegate set.
   */
  @Override
  public final Signals getSignalsSource() {
    return signalsProvider.get();
  }

  /**
   * Reads the same settingsProvider that the request-info methods pass as their second argument.
   */
  @Override
  public final Settings getSettings() {
    return settingsProvider.get();
  }
}
