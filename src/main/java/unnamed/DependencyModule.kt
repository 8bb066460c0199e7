/*
 * Builds a Session that maps each ServiceKey, a name paired with a class, to a LazyProvider or
 * FactoryProvider lambda that constructs one service, and exposes that Session through the session
 * property. Registering an entry constructs nothing. Each lambda pulls its own dependencies back
 * out of the same registry when it runs, so one lookup can cascade through a long chain:
 * InitState, for example, brings in four proto-backed SessionService stores, SharedPrefsStore,
 * DeviceStorage and the MetricsSender chain. Many classes are registered under several names,
 * including TaskDispatcher, CoroutineScope, StorageType, RequestHolder, EventRepository,
 * ProtoFile, SessionService, ConfigurationSource and PrivacyRules, so each lookup must repeat the
 * exact name and class used at registration. Entries may name keys registered further down, but no
 * lambda may, through its lookups, end up asking for the key it is building.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * As a Kotlin object this is initialised once, on first access, and only registration runs at that
 * point. An exception thrown while registering fails the object's initialisation. A failure inside
 * a provider lambda appears only when the affected key is looked up.
 */
object DependencyModule : SessionProvider {

    /**
     * Holds the Session built during object initialisation. Because it is private, callers reach
     * it only through session and cannot replace it.
     */
    private val sessionRegistry: Session = createDependencies()

    /**
     * Returns the stored Session rather than calling createDependencies again, so every
     * SessionProvider user shares one registry and whatever its providers hand out. A direct call
     * to createDependencies builds an unrelated Session with its own StorageModule.
     */
    override val session: Session
        get() = sessionRegistry

    /**
     * The registry passed into the Dsl.build block is captured by every provider lambda below, and
     * each getService call sits inside one of those lambdas, never directly in this block. That is
     * what lets an entry name a key registered later: init_scope asks for public_job and the sdk
     * ThrowingHandler, both registered much further down, and this works because nothing here
     * resolves a key while registration is still running. The local sdkModule is one StorageModule
     * shared by every lambda in this build that calls it.
     */
    fun createDependencies(): Session = Dsl.build { registry ->
        val sdkModule = StorageModule()

        // AppContext is built with no arguments and is requested by a large share of entries: the
        // proto stores, the storage types, EventStore, and the device, install, consent and
        // connectivity sources. It needs nothing from the registry, so any entry may depend on it
        // without risk of a cycle.
        registry.registerService(ServiceKey("", AppContext::class), LazyProvider.of { AppContext() })
        // The three TaskDispatcher entries share a class and differ only by name, so a wrong name
        // at a call site still compiles and quietly hands over another dispatcher. main_dispatcher
        // is requested by TimeoutPolicy, WebViewManager and the WebViewFactory built inside it,
        // MainThreadPoster, SafeCallback, WebViewWarmup and ConfigurationRefresher.
        registry.registerService(ServiceKey("main_dispatcher", TaskDispatcher::class), LazyProvider.of { sdkModule.mainDispatcher() })
        // default_dispatcher feeds optimistic_scope, device_info_scope, ForegroundMonitor,
        // ExceptionReporter, ExceptionHandlerFactory, the sdk ThrowingHandler, DefaultScope and
        // the ad requesters. Because ExceptionReporter sits in the MetricsSender chain, this entry
        // must never come to need anything from that chain. As written it only calls sdkModule.
        registry.registerService(ServiceKey("default_dispatcher", TaskDispatcher::class), LazyProvider.of { sdkModule.defaultDispatcher() })
        // io_dispatcher is taken by every sdkModule ProtoFile builder and by EventStore,
        // InitState, RemoteConfigurationSource, ConfigurationRepository, StorageCleaner,
        // DeviceInfoCollector, ModuleLoader and others. It also goes to WebViewManager, where it
        // is the first of two TaskDispatcher arguments.
        registry.registerService(ServiceKey("io_dispatcher", TaskDispatcher::class), LazyProvider.of { sdkModule.ioDispatcher() })
        // ConfigSource comes straight from sdkModule with no registry lookups. It is the first
        // argument of each of the eleven sdkModule scope builders, and DeviceInfoSourceImpl and
        // HostAppInfo also read it.
        registry.registerService(ServiceKey("", ConfigSource::class), LazyProvider.of { sdkModule.configSource() })
        // Each of the eleven sdkModule scope entries, from init_scope to omid_scope, is registered
        // with FactoryProvider. Each passes the same three lookups in the same order:
        // ConfigSource, the sdk ThrowingHandler and the public_job ScopeJob. init_scope is
        // requested by InitErrorHandler, SdkStateManager, WebViewWarmup and InstallReferrerSource.
        registry.registerService(ServiceKey("init_scope", CoroutineScope::class), FactoryProvider.of {
            // Resolving any of these scopes resolves the ThrowingHandler, which needs
            // default_dispatcher and MetricsSender, and public_job, which needs ExceptionReporter.
            // Neither needs InitState, so a scope can be built without resolving InitState.
            sdkModule.initScope(
                registry.getService(ServiceKey("", ConfigSource::class)),
                registry.getService(ServiceKey("sdk", ThrowingHandler::class)),
                registry.getService(ServiceKey("public_job", ScopeJob::class))
            )
        })
        // load_scope repeats the init_scope pattern, and only the sdkModule method changes. A
        // further scope follows the same shape, with a new name and its own method.
        registry.registerService(ServiceKey("load_scope", CoroutineScope::class), FactoryProvider.of {
            sdkModule.loadScope(
                registry.getService(ServiceKey("", ConfigSource::class)),
                registry.getService(ServiceKey("sdk", ThrowingHandler::class)),
                registry.getService(ServiceKey("public_job", ScopeJob::class))
            )
        })
        // ad_refresh_scope is the first argument of AdRefresher.
        registry.registerService(ServiceKey("ad_refresh_scope", CoroutineScope::class), FactoryProvider.of {
            sdkModule.adRefreshScope(
                registry.getService(ServiceKey("", ConfigSource::class)),
                registry.getService(ServiceKey("sdk", ThrowingHandler::class)),
                registry.getService(ServiceKey("public_job", ScopeJob::class))
            )
        })
        registry.registerService(ServiceKey("show_scope", CoroutineScope::class), FactoryProvider.of {
            sdkModule.showScope(
                registry.getService(ServiceKey("", ConfigSource::class)),
                registry.getService(ServiceKey("sdk", ThrowingHandler::class)),
                registry.getService(ServiceKey("public_job", ScopeJob::class))
            )
        })
        // transaction_scope is shared by TransactionHandler and TransactionEventRepository. Both
        // of them also take the iap_transaction.pb SessionService and EventObserver.
        registry.registerService(ServiceKey("transaction_scope", CoroutineScope::class), FactoryProvider.of {
            sdkModule.transactionScope(
                registry.getService(ServiceKey("", ConfigSource::class)),
                registry.getService(ServiceKey("sdk", ThrowingHandler::class)),
                registry.getService(ServiceKey("public_job", ScopeJob::class))
            )
        })
        // ilrd_scope is requested by ImpressionDataSender and by AdPlayerCleaner.
        registry.registerService(ServiceKey("ilrd_scope", CoroutineScope::class), FactoryProvider.of {
            sdkModule.ilrdScope(
                registry.getService(ServiceKey("", ConfigSource::class)),
                registry.getService(ServiceKey("sdk", ThrowingHandler::class)),
                registry.getService(ServiceKey("public_job", ScopeJob::class))
            )
        })
        // lifecycle_scope is used only by LifecycleEventSender.
        registry.registerService(ServiceKey("lifecycle_scope", CoroutineScope::class), FactoryProvider.of {
            sdkModule.lifecycleScope(
                registry.getService(ServiceKey("", ConfigSource::class)),
                registry.getService(ServiceKey("sdk", ThrowingHandler::class)),
                registry.getService(ServiceKey("public_job", ScopeJob::class))
            )
        })
        registry.registerService(ServiceKey("get_token_scope", CoroutineScope::class), FactoryProvider.of {
            sdkModule.getTokenScope(
                registry.getService(ServiceKey("", ConfigSource::class)),
                registry.getService(ServiceKey("sdk", ThrowingHandler::class)),
                registry.getService(ServiceKey("public_job", ScopeJob::class))
            )
        })
        // offerwall_scope goes only to OfferwallEventBus. Repository wraps that bus, and
        // OfferwallLoader and OfferwallShower wrap Repository.
        registry.registerService(ServiceKey("offerwall_scope", CoroutineScope::class), FactoryProvider.of {
            sdkModule.offerwallScope(
                registry.getService(ServiceKey("", ConfigSource::class)),
                registry.getService(ServiceKey("sdk", ThrowingHandler::class)),
                registry.getService(ServiceKey("public_job", ScopeJob::class))
            )
        })
        // coherence_scope is the last argument of SdkStateManagerImpl, which also takes init_scope
        // earlier in the same list.
        registry.registerService(ServiceKey("coherence_scope", CoroutineScope::class), FactoryProvider.of {
            sdkModule.coherenceScope(
                registry.getService(ServiceKey("", ConfigSource::class)),
                registry.getService(ServiceKey("sdk", ThrowingHandler::class)),
                registry.getService(ServiceKey("public_job", ScopeJob::class))
            )
        })
        registry.registerService(ServiceKey("omid_scope", CoroutineScope::class), FactoryProvider.of {
            sdkModule.omidScope(
                registry.getService(ServiceKey("", ConfigSource::class)),
                registry.getService(ServiceKey("sdk", ThrowingHandler::class)),
                registry.getService(ServiceKey("public_job", ScopeJob::class))
            )
        })
        // All eleven sdkModule scope entries look up public_job. It takes only ExceptionReporter,
        // whose chain (ExceptionHandlerFactory, LifecycleStateSource, AppStateSource,
        // ForegroundMonitor, ActivityTracker, default_dispatcher) touches neither InitState nor
        // any CoroutineScope key. Giving this entry InitState would make every one of those scopes
        // depend on InitState.
        registry.registerService(ServiceKey("public_job", ScopeJob::class), FactoryProvider.of {
            sdkModule.publicJob(registry.getService(ServiceKey("", ExceptionReporter::class)))
        })
        // gateway_cache.pb is the only SessionService entry here built straight from a
        // constructor, using CacheSerializer, rather than by wrapping a ProtoFile of the same
        // name. It is InitStateImpl's first argument.
        registry.registerService(ServiceKey("gateway_cache.pb", SessionService::class), LazyProvider.of {
            GatewayCacheStore(registry.getService(ServiceKey("", CacheSerializer::class)))
        })
        // Each proto store is registered twice under one name: as a ProtoFile that sdkModule
        // builds from AppContext and io_dispatcher, and as a SessionService that wraps that
        // ProtoFile. The two keys differ only by class, so the SessionService lambda must look up
        // the ProtoFile with the matching name. Pointing privacy.pb at privacy_fsm.pb would
        // compile and read the wrong store.
        registry.registerService(ServiceKey("privacy.pb", ProtoFile::class), LazyProvider.of {
            sdkModule.privacyDataStore(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class))
            )
        })
        // The privacy.pb SessionService is InitStateImpl's second argument.
        registry.registerService(ServiceKey("privacy.pb", SessionService::class), LazyProvider.of {
            sdkModule.privacyStore(registry.getService(ServiceKey("privacy.pb", ProtoFile::class)))
        })
        // privacy_fsm.pb follows the same pairing of ProtoFile first, then a SessionService over
        // it.
        registry.registerService(ServiceKey("privacy_fsm.pb", ProtoFile::class), LazyProvider.of {
            sdkModule.privacyFsmDataStore(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class))
            )
        })
        // The privacy_fsm.pb SessionService is InitStateImpl's third argument.
        registry.registerService(ServiceKey("privacy_fsm.pb", SessionService::class), LazyProvider.of {
            sdkModule.privacyFsmStore(registry.getService(ServiceKey("privacy_fsm.pb", ProtoFile::class)))
        })
        registry.registerService(ServiceKey("native_configuration.pb", ProtoFile::class), LazyProvider.of {
            sdkModule.nativeConfigurationDataStore(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class))
            )
        })
        // The native_configuration.pb SessionService is InitStateImpl's fourth argument. With
        // gateway_cache, privacy and privacy_fsm, it completes the four SessionService values
        // InitState receives, in that order.
        registry.registerService(ServiceKey("native_configuration.pb", SessionService::class), LazyProvider.of {
            sdkModule.nativeConfigurationStore(registry.getService(ServiceKey("native_configuration.pb", ProtoFile::class)))
        })
        // Unlike the other ProtoFile builders, glInfoDataStore takes a third dependency: the
        // GlInfoSerializer registered under glinfo, not glinfo.pb. Through GlInfoSerializer and
        // GlInfoFetcher, this store depends on InitState, which none of the other ProtoFile
        // entries do.
        registry.registerService(ServiceKey("glinfo.pb", ProtoFile::class), LazyProvider.of {
            sdkModule.glInfoDataStore(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("glinfo", GlInfoSerializer::class))
            )
        })
        // The glinfo.pb SessionService is read by DeviceProfileSource, not by InitState, and it
        // must stay out of InitState's inputs. InitState leads to this store, then to the
        // glinfo.pb ProtoFile, then to GlInfoSerializer, then to GlInfoFetcher, and back to
        // InitState, which would be a cycle.
        registry.registerService(ServiceKey("glinfo.pb", SessionService::class), LazyProvider.of {
            sdkModule.glInfoStore(registry.getService(ServiceKey("glinfo.pb", ProtoFile::class)))
        })
        // EventStore is registered under its own concrete class and needs only AppContext and
        // io_dispatcher. EventQueue is its only consumer in this graph.
        registry.registerService(ServiceKey("", EventStore::class), LazyProvider.of {
            EventStore(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class))
            )
        })
        // iap_transaction.pb follows the same ProtoFile and SessionService pairing. Its
        // SessionService is shared by TransactionHandler and TransactionEventRepository.
        registry.registerService(ServiceKey("iap_transaction.pb", ProtoFile::class), LazyProvider.of {
            sdkModule.iapTransactionDataStore(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class))
            )
        })
        registry.registerService(ServiceKey("iap_transaction.pb", SessionService::class), LazyProvider.of {
            sdkModule.iapTransactionStore(registry.getService(ServiceKey("iap_transaction.pb", ProtoFile::class)))
        })
        // webview_config.pb has a ProtoFile entry but no SessionService twin. WebViewConfigStore
        // wraps it directly, and WebViewConfigReader and LoadRequestBuilder read through that
        // store.
        registry.registerService(ServiceKey("webview_config.pb", ProtoFile::class), LazyProvider.of {
            sdkModule.webViewConfigDataStore(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class))
            )
        })
        // The three StorageType entries share a class and are told apart by name only, so mixing
        // up names compiles and reaches the wrong storage. PUBLIC backs PlayerServerIdPref and
        // DevConsentSource.
        registry.registerService(ServiceKey("PUBLIC", StorageType::class), LazyProvider.of {
            sdkModule.publicStorage(registry.getService(ServiceKey("", AppContext::class)))
        })
        // PRIVATE is requested only by PrivacyConfigProvider.
        registry.registerService(ServiceKey("PRIVATE", StorageType::class), LazyProvider.of {
            sdkModule.privateStorage(registry.getService(ServiceKey("", AppContext::class)))
        })
        // MEMORY backs VersionPolicy, MemoryVersion and PluginInfoCache. Because PluginInfoCache
        // sits in the MetricsSender chain, this entry must not come to depend on InitState or on
        // anything that needs MetricsSender.
        registry.registerService(ServiceKey("MEMORY", StorageType::class), LazyProvider.of {
            sdkModule.memoryStorage(registry.getService(ServiceKey("", AppContext::class)))
        })
        // DeviceStorage comes from sdkModule with no registry lookups. It goes to InitStateImpl
        // and SdkStateManagerImpl.
        registry.registerService(ServiceKey("", DeviceStorage::class), LazyProvider.of { sdkModule.deviceStorage() })
        // BuildInfo and UiSettings take no dependencies, and in this graph only
        // DeviceInfoSourceImpl reads them.
        registry.registerService(ServiceKey("", BuildInfo::class), LazyProvider.of { BuildInfo() })
        registry.registerService(ServiceKey("", UiSettings::class), LazyProvider.of { UiSettings() })
        // DeviceInfoSourceImpl's inputs include VersionPolicy and TypedWriterHolder, both of which
        // need InitState, so resolving DeviceInfoSource also resolves InitState. Its consumers are
        // StaticDeviceInfo, RemoteConfigurationSource, InfoExporter, StorageCleaner and
        // RequestSender. InitState itself must never take it.
        registry.registerService(ServiceKey("", DeviceInfoSource::class), LazyProvider.of {
            DeviceInfoSourceImpl(
                registry.getService(ServiceKey("", ConfigSource::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", BuildInfo::class)),
                registry.getService(ServiceKey("", VersionPolicy::class)),
                registry.getService(ServiceKey("", UiSettings::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // The value stored under StaticDeviceInfo is not a constructed object. It is whatever
        // BlockingRunner.run returns for a staticInfo() call, so the first resolution of this key
        // constructs DeviceInfoSource and runs that call.
        registry.registerService(ServiceKey("", StaticDeviceInfo::class), LazyProvider.of {
            BlockingRunner.run {
                // The explicit DeviceInfoSource type argument is needed because the result is used
                // at once as a receiver. With no expected type, Kotlin cannot infer the generic.
                registry.getService<DeviceInfoSource>(ServiceKey("", DeviceInfoSource::class)).staticInfo()
            }
        })
        // VersionPolicy is registered with FactoryProvider and combines MEMORY storage with
        // InitState. DeviceInfoSource and DeviceInfoBuilder request it.
        registry.registerService(ServiceKey("", VersionPolicy::class), FactoryProvider.of {
            VersionPolicy(
                registry.getService(ServiceKey("MEMORY", StorageType::class)),
                registry.getService(ServiceKey("", InitState::class))
            )
        })
        // The rules are built inside this provider rather than registered, so ContextRule and
        // DefaultRule exist only as members of this RuleSetImpl. DeviceInfoBuilder is its
        // consumer.
        registry.registerService(ServiceKey("", RuleSet::class), LazyProvider.of {
            // Without the declared AppContext type, this assignment would give getService no
            // expected type to infer from.
            val appContext: AppContext = registry.getService(ServiceKey("", AppContext::class))
            // listOf keeps insertion order, so RuleSetImpl receives ContextRule first and
            // DefaultRule second.
            val rules = listOf<Rule>(ContextRule(appContext), DefaultRule())
            RuleSetImpl(rules)
        })
        // FeatureFlagSource takes no dependencies, and FeatureFlagsImpl wraps it.
        // GatewayRequestBuilder, DeviceInfoBuilder and LoadRequestBuilder read FeatureFlags.
        registry.registerService(ServiceKey("", FeatureFlagSource::class), LazyProvider.of { FeatureFlagSourceImpl() })
        registry.registerService(ServiceKey("", FeatureFlags::class), LazyProvider.of {
            FeatureFlagsImpl(registry.getService(ServiceKey("", FeatureFlagSource::class)))
        })
        // MessageSource reads from AppContext and is wrapped by MessageProvider, which
        // GatewayRequestBuilder takes.
        registry.registerService(ServiceKey("", MessageSource::class), LazyProvider.of {
            MessageSource(registry.getService(ServiceKey("", AppContext::class)))
        })
        registry.registerService(ServiceKey("", LocaleSource::class), LazyProvider.of {
            LocaleSource(registry.getService(ServiceKey("", AppContext::class)))
        })
        // ServiceNameProvider receives the registry itself rather than resolved services, so it
        // can make its own lookups later. InitState calls current() on it while InitState is being
        // constructed.
        registry.registerService(ServiceKey("", EnvironmentSource::class), LazyProvider.of { ServiceNameProvider(registry) })
        registry.registerService(ServiceKey("", MessageProvider::class), LazyProvider.of {
            MessageProvider(registry.getService(ServiceKey("", MessageSource::class)))
        })
        // PlayerServerIdPref is backed by PUBLIC storage, and AdInstanceFactory uses it.
        registry.registerService(ServiceKey("", PlayerServerIdPref::class), LazyProvider.of {
            PlayerServerIdPref(registry.getService(ServiceKey("PUBLIC", StorageType::class)))
        })
        // DisplaySource reads AppContext and TypedWriterHolder and feeds DeviceProfileSource.
        registry.registerService(ServiceKey("", DisplaySource::class), LazyProvider.of {
            DisplaySourceImpl(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // HardwareInfo takes nothing, and DeviceProfileSource reads it.
        registry.registerService(ServiceKey("", HardwareInfo::class), LazyProvider.of { HardwareInfoImpl() })
        // DevConsentSource pairs the dev_consent_privacy_rules PrivacyRules with PUBLIC storage,
        // while PrivacyConfigProvider pairs legacy_privacy_rules with PRIVATE. Both rule sets
        // share a class, so the name alone decides which one is used. DevConsentReader wraps this
        // source.
        registry.registerService(ServiceKey("", DevConsentSource::class), LazyProvider.of {
            DevConsentSourceImpl(
                registry.getService(ServiceKey("dev_consent_privacy_rules", PrivacyRules::class)),
                registry.getService(ServiceKey("PUBLIC", StorageType::class)),
                registry.getService(ServiceKey("", InitState::class))
            )
        })
        // AppEnvironment is one of RequestInfoSource's four inputs. Through TypedWriterHolder and
        // AdSizeSource, it depends on InitState.
        registry.registerService(ServiceKey("", AppEnvironment::class), LazyProvider.of {
            AppEnvironmentImpl(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", ActivityTracker::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class)),
                registry.getService(ServiceKey("", AdSizeSource::class))
            )
        })
        // PrivacyConfigReader wraps this provider, and DeviceInfoBuilder takes the reader.
        registry.registerService(ServiceKey("", PrivacyConfigProvider::class), LazyProvider.of {
            PrivacyConfigProviderImpl(
                registry.getService(ServiceKey("legacy_privacy_rules", PrivacyRules::class)),
                registry.getService(ServiceKey("PRIVATE", StorageType::class))
            )
        })
        // ActivityTracker has no dependencies. It sits in the MetricsSender chain both directly
        // and through ForegroundMonitor, so it must not gain any InitState-dependent input.
        // AppEnvironment, StateObserver, LifecycleEventSender and AdViewerFactory also share it.
        registry.registerService(ServiceKey("", ActivityTracker::class), LazyProvider.of { ActivityTrackerImpl() })
        // ContextDataSource reads from AppContext. It goes to the WebViewFactory built inside
        // WebViewManager and to AdViewerFactory.
        registry.registerService(ServiceKey("", ContextDataSource::class), LazyProvider.of {
            ContextDataSourceImpl(registry.getService(ServiceKey("", AppContext::class)))
        })
        // The monitor is started inside the provider, so the first lookup that needs it also
        // starts it. For example, resolving MetricsSender resolves ExceptionReporter, then
        // LifecycleStateSource, then AppStateSource, then this entry, so the first metrics lookup
        // starts monitoring as a side effect.
        registry.registerService(ServiceKey("", ForegroundMonitor::class), LazyProvider.of {
            val monitor = ForegroundMonitorImpl(
                registry.getService(ServiceKey("", ActivityTracker::class)),
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class))
            )
            // start() runs before the monitor is returned, so no consumer receives an unstarted
            // instance. An exception from start() leaves this lambda in place of a monitor.
            monitor.start()
            monitor
        })
        // The local and remote ConfigurationSource entries share a class and use the same
        // ConfigurationParser and ConfigurationMapper. ConfigurationRepository takes them by name,
        // local first and remote second, and swapping those two lookups would still compile.
        registry.registerService(ServiceKey("local", ConfigurationSource::class), LazyProvider.of {
            LocalConfigurationSource(
                registry.getService(ServiceKey("", ConfigurationParser::class)),
                registry.getService(ServiceKey("", ConfigurationMapper::class))
            )
        })
        // ConfigurationParser has no dependencies. Both configuration sources,
        // ConfigurationRepository and TypedWriterHolder share it, and it must not come to need
        // TypedWriterHolder, which depends on it.
        registry.registerService(ServiceKey("", ConfigurationParser::class), LazyProvider.of { ConfigurationParserImpl() })
        // ConfigurationMapper decodes through PayloadDecoder, which takes no dependencies.
        registry.registerService(ServiceKey("", ConfigurationMapper::class), LazyProvider.of {
            ConfigurationMapperImpl(registry.getService(ServiceKey("", PayloadDecoder::class)))
        })
        registry.registerService(ServiceKey("", PayloadDecoder::class), LazyProvider.of { PayloadDecoderImpl() })
        // PluginInfoCache is in the MetricsSender chain through PluginInfo and needs only MEMORY
        // storage.
        registry.registerService(ServiceKey("", PluginInfoCache::class), LazyProvider.of {
            PluginInfoCacheImpl(registry.getService(ServiceKey("MEMORY", StorageType::class)))
        })
        // InstallInfoSource is shared by DeviceInfoCollector and RequestInfoSource. Its
        // AppInstanceIdSource and InstallerSource inputs both build on AppContext.
        registry.registerService(ServiceKey("", InstallInfoSource::class), LazyProvider.of {
            InstallInfoSourceImpl(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", AppInstanceIdSource::class)),
                registry.getService(ServiceKey("", InstallerSource::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // The remote source adds io_dispatcher, DeviceInfoSource and InitState to the parser and
        // mapper that the local source uses. Resolving it, and so ConfigurationRepository,
        // therefore resolves InitState as well.
        registry.registerService(ServiceKey("remote", ConfigurationSource::class), LazyProvider.of {
            RemoteConfigurationSource(
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", ConfigurationParser::class)),
                registry.getService(ServiceKey("", ConfigurationMapper::class)),
                registry.getService(ServiceKey("", DeviceInfoSource::class)),
                registry.getService(ServiceKey("", InitState::class))
            )
        })
        // DeviceProfileSource reads the glinfo.pb SessionService, hardware, display and config
        // values. BackgroundTaskRunner, RequestInfoSource and InitializeSdkUseCase take it.
        registry.registerService(ServiceKey("", DeviceProfileSource::class), LazyProvider.of {
            DeviceProfileSourceImpl(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("glinfo.pb", SessionService::class)),
                registry.getService(ServiceKey("", HardwareInfo::class)),
                registry.getService(ServiceKey("", DisplaySource::class)),
                registry.getService(ServiceKey("", ConfigValueSource::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // This entry is registered under glinfo, the exact name the glinfo.pb ProtoFile builder
        // asks for. The GlInfoFetcher behind it needs InitState.
        registry.registerService(ServiceKey("glinfo", GlInfoSerializer::class), LazyProvider.of {
            GlInfoSerializerImpl(registry.getService(ServiceKey("", GlInfoFetcher::class)))
        })
        // EventQueue wraps EventStore and is shared by DiagnosticEventRepository and
        // OperativeEventRepository.
        registry.registerService(ServiceKey("", EventQueue::class), LazyProvider.of {
            EventQueue(registry.getService(ServiceKey("", EventStore::class)))
        })
        // WebViewConfigStore reads the webview_config.pb ProtoFile, and WebViewConfigReader and
        // LoadRequestBuilder use it.
        registry.registerService(ServiceKey("", WebViewConfigStore::class), LazyProvider.of {
            WebViewConfigStore(registry.getService(ServiceKey("webview_config.pb", ProtoFile::class)))
        })
        // AdViewTracker takes no dependencies and goes to TimeoutPolicy and InitRequestFactory.
        registry.registerService(ServiceKey("", AdViewTracker::class), LazyProvider.of { AdViewTrackerImpl() })
        // IdGenerator takes no dependencies and is shared by SessionIdProvider, SessionCounter and
        // InitializeSdkUseCase.
        registry.registerService(ServiceKey("", IdGenerator::class), LazyProvider.of { IdGeneratorImpl() })
        // CacheSerializer takes no dependencies. It backs the gateway_cache.pb store and is also
        // passed to InitializeSdkUseCase.
        registry.registerService(ServiceKey("", CacheSerializer::class), LazyProvider.of { CacheSerializerImpl() })
        // Unlike the eleven sdkModule scopes, optimistic_scope is assembled here with LazyProvider
        // from default_dispatcher, a job from IndependentJobs.create() and a ScopeName, combined
        // with plus in that order. It carries no ThrowingHandler, and BackgroundTaskRunner is its
        // only consumer.
        registry.registerService(ServiceKey("optimistic_scope", CoroutineScope::class), LazyProvider.of {
            ScopeFactory.create(
                registry.getService<TaskDispatcher>(ServiceKey("default_dispatcher", TaskDispatcher::class))
                    .plus(IndependentJobs.create()).plus(ScopeName("optimistic_scope"))
            )
        })
        // device_info_scope has the same three elements as optimistic_scope plus the sdk
        // ThrowingHandler, so resolving it resolves MetricsSender too. DeviceInfoCollector,
        // GatewayRequestBuilder and InitializeSdkUseCase take it.
        registry.registerService(ServiceKey("device_info_scope", CoroutineScope::class), LazyProvider.of {
            ScopeFactory.create(
                registry.getService<TaskDispatcher>(ServiceKey("default_dispatcher", TaskDispatcher::class))
                    .plus(IndependentJobs.create()).plus(ScopeName("device_info_scope"))
                    .plus(registry.getService<ContextElement>(ServiceKey("sdk", ThrowingHandler::class)))
            )
        })
        // DeviceInfoCollector is handed device_info_scope and io_dispatcher and reads
        // InstallInfoSource. GatewayRequestBuilder and InitializeSdkUseCase take it alongside that
        // same scope.
        registry.registerService(ServiceKey("", DeviceInfoCollector::class), LazyProvider.of {
            DeviceInfoCollectorImpl(
                registry.getService(ServiceKey("device_info_scope", CoroutineScope::class)),
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", InstallInfoSource::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // BackgroundTaskRunner is the only user of optimistic_scope. It also takes
        // MainThreadPoster and DeviceProfileSource.
        registry.registerService(ServiceKey("", BackgroundTaskRunner::class), LazyProvider.of {
            BackgroundTaskRunnerImpl(
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", MainThreadPoster::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("optimistic_scope", CoroutineScope::class)),
                registry.getService(ServiceKey("", DeviceProfileSource::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class)),
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class))
            )
        })
        // The BillingClient comes from a builder configured with TypedWriterHolder and then built
        // with AppContext. TransactionHandler and both PurchaseFetcher instances look it up.
        registry.registerService(ServiceKey("", BillingClient::class), LazyProvider.of {
            BillingClientBuilder(registry.getService(ServiceKey("", TypedWriterHolder::class)))
                .build(registry.getService(ServiceKey("", AppContext::class)))
        })
        // Both fetchers are created here rather than registered. Each gets the BillingClient key
        // and a product-type string, inapp for the first and subs for the second, and
        // PurchaseHistoryImpl receives them in that order.
        registry.registerService(ServiceKey("", PurchaseHistory::class), LazyProvider.of {
            PurchaseHistoryImpl(
                PurchaseFetcher(registry.getService(ServiceKey("", BillingClient::class)), "inapp"),
                PurchaseFetcher(registry.getService(ServiceKey("", BillingClient::class)), "subs")
            )
        })
        // TransactionHandler combines transaction_scope, billing, purchase listeners and info,
        // EventObserver, the iap_transaction.pb store, TransactionTimer, InitState and
        // PurchaseHistory. SdkStateManagerImpl takes it as its first argument.
        registry.registerService(ServiceKey("", TransactionHandler::class), LazyProvider.of {
            TransactionHandler(
                registry.getService(ServiceKey("transaction_scope", CoroutineScope::class)),
                registry.getService(ServiceKey("", BillingClient::class)),
                registry.getService(ServiceKey("", PurchaseListenerRegistry::class)),
                registry.getService(ServiceKey("", PurchaseInfoSource::class)),
                registry.getService(ServiceKey("", EventObserver::class)),
                registry.getService(ServiceKey("iap_transaction.pb", SessionService::class)),
                registry.getService(ServiceKey("", TransactionTimer::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", PurchaseHistory::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // AdStateRegistry has no dependencies. AdInstanceFactory, AdStateReader, AdPreloader,
        // AdObjectFactory, AdRefresher, AdReport, AdViewerFactory and LegacyShowHandler all
        // request it.
        registry.registerService(ServiceKey("", AdStateRegistry::class), LazyProvider.of { AdStateRegistryImpl() })
        // ConfigurationRepository gathers both configuration sources, defaults, validator, filter,
        // and the ConfigurationHolder key that ConfigurationUpdater and ConfigurationFetcher also
        // take. Through the remote source, InitState and MetricsSender, it pulls in most of the
        // core graph. FileProvider, CacheRepository, ConfigurationObserver, ConfigurationUpdater
        // and ConfigurationFetcher depend on it.
        registry.registerService(ServiceKey("", ConfigurationRepository::class), LazyProvider.of {
            ConfigurationRepositoryImpl(
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", ConfigurationDefaults::class)),
                registry.getService(ServiceKey("local", ConfigurationSource::class)),
                registry.getService(ServiceKey("remote", ConfigurationSource::class)),
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", ConfigurationValidator::class)),
                registry.getService(ServiceKey("", DiagnosticsFilter::class)),
                registry.getService(ServiceKey("", ConfigurationParser::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", ConfigurationHolder::class))
            )
        })
        // ConfigurationDefaults and ConfigurationHolder take no dependencies.
        registry.registerService(ServiceKey("", ConfigurationDefaults::class), LazyProvider.of { ConfigurationDefaultsImpl() })
        registry.registerService(ServiceKey("", ConfigurationHolder::class), LazyProvider.of { ConfigurationHolder() })
        // ProtoCache reads from AppStateSource, so building it resolves ForegroundMonitor and
        // starts it.
        registry.registerService(ServiceKey("", ProtoCache::class), LazyProvider.of {
            ProtoCacheImpl(registry.getService(ServiceKey("", AppStateSource::class)))
        })
        // DevConsentReader wraps DevConsentSource, and SessionInfoBuilder reads it.
        registry.registerService(ServiceKey("", DevConsentReader::class), LazyProvider.of {
            DevConsentReaderImpl(registry.getService(ServiceKey("", DevConsentSource::class)))
        })
        // RequestInfoSource is requested by the request builders, event senders, ad factories and
        // PurchaseInfoSource. Resolving it builds DeviceProfileSource, AppEnvironment,
        // InstallInfoSource and InitState.
        registry.registerService(ServiceKey("", RequestInfoSource::class), LazyProvider.of {
            RequestInfoSourceImpl(
                registry.getService(ServiceKey("", DeviceProfileSource::class)),
                registry.getService(ServiceKey("", AppEnvironment::class)),
                registry.getService(ServiceKey("", InstallInfoSource::class)),
                registry.getService(ServiceKey("", InitState::class))
            )
        })
        // ExceptionReporter is both MetricsSender's first argument and public_job's only input.
        // Its own inputs are ExceptionHandlerFactory (a FactoryProvider entry over
        // default_dispatcher), LifecycleStateSource and default_dispatcher, and none of them needs
        // InitState.
        registry.registerService(ServiceKey("", ExceptionReporter::class), LazyProvider.of {
            ExceptionReporterImpl(
                registry.getService(ServiceKey("", ExceptionHandlerFactory::class)),
                registry.getService(ServiceKey("", LifecycleStateSource::class)),
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class))
            )
        })
        // PrivacyConfigReader wraps PrivacyConfigProvider for DeviceInfoBuilder.
        registry.registerService(ServiceKey("", PrivacyConfigReader::class), LazyProvider.of {
            PrivacyConfigReaderImpl(registry.getService(ServiceKey("", PrivacyConfigProvider::class)))
        })
        // PluginInfoReader takes nothing. It is passed directly to MetricsSender and
        // ClientInfoBuilder, and PluginInfo and PluginInfoAdapter wrap it as well.
        registry.registerService(ServiceKey("", PluginInfoReader::class), LazyProvider.of { PluginInfoReaderImpl() })
        registry.registerService(ServiceKey("", PluginInfoAdapter::class), LazyProvider.of {
            PluginInfoAdapterImpl(registry.getService(ServiceKey("", PluginInfoReader::class)))
        })
        // PluginInfo combines the MEMORY-backed cache with the reader and sits in the
        // MetricsSender chain, so neither input may come to need InitState.
        registry.registerService(ServiceKey("", PluginInfo::class), LazyProvider.of {
            PluginInfoImpl(
                registry.getService(ServiceKey("", PluginInfoCache::class)),
                registry.getService(ServiceKey("", PluginInfoReader::class))
            )
        })
        // TimeoutPolicy is handed main_dispatcher and AdViewTracker. It underlies PauseHandler,
        // SuspendLoader, ResumeHandler, TimeoutScheduler, TimerFactory, ReadyStateChecker and
        // AdViewerFactory.
        registry.registerService(ServiceKey("", TimeoutPolicy::class), LazyProvider.of {
            TimeoutPolicyImpl(
                registry.getService(ServiceKey("main_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", AdViewTracker::class))
            )
        })
        // Most entries here request InitState, so its own inputs must not reach back to it. The
        // four stores, SharedPrefsStore, DeviceStorage, io_dispatcher and MetricsSender are free
        // of it. The four SessionService arguments share a class, and their order (gateway_cache,
        // privacy, privacy_fsm, native_configuration) has to match the constructor, because
        // swapping them compiles.
        registry.registerService(ServiceKey("", InitState::class), LazyProvider.of {
            InitStateImpl(
                registry.getService(ServiceKey("gateway_cache.pb", SessionService::class)),
                registry.getService(ServiceKey("privacy.pb", SessionService::class)),
                registry.getService(ServiceKey("privacy_fsm.pb", SessionService::class)),
                registry.getService(ServiceKey("native_configuration.pb", SessionService::class)),
                registry.getService(ServiceKey("", SharedPrefsStore::class)),
                registry.getService(ServiceKey("", DeviceStorage::class)),
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService<EnvironmentSource>(ServiceKey("", EnvironmentSource::class)).current()
            )
        })
        // EventObserver takes nothing and goes to TransactionHandler and
        // TransactionEventRepository.
        registry.registerService(ServiceKey("", EventObserver::class), LazyProvider.of { EventObserverImpl() })
        // AdPlayerRegistry is shared by ImpressionDataSender and AdPlayerFactory.
        registry.registerService(ServiceKey("", AdPlayerRegistry::class), LazyProvider.of { AdPlayerRegistryImpl() })
        // EventCounter is shared by SessionSink and OperativeEventRepository.
        registry.registerService(ServiceKey("", EventCounter::class), LazyProvider.of { EventCounter() })
        // InfoExporter reads DeviceInfoSource and ConfigurationFetcher and is given io_dispatcher.
        registry.registerService(ServiceKey("", InfoExporter::class), LazyProvider.of {
            InfoExporterImpl(
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", DeviceInfoSource::class)),
                registry.getService(ServiceKey("", ConfigurationFetcher::class))
            )
        })
        // ListenerRegistry has no dependencies. PurchaseListenerRegistry, GatewayRequestBuilder,
        // OperativeEventBuilder and LifecycleEventSender share it.
        registry.registerService(ServiceKey("", ListenerRegistry::class), LazyProvider.of { ListenerRegistryImpl() })
        // StorageCleaner depends on InitState through both its own argument and TypedWriterHolder.
        // WebViewManager is its only consumer.
        registry.registerService(ServiceKey("", StorageCleaner::class), LazyProvider.of {
            StorageCleaner(
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", DeviceInfoSource::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // WebViewManager takes io_dispatcher and then main_dispatcher, both TaskDispatcher, so
        // their order must match the constructor. WebViewFactory is created inline rather than
        // registered, and it gets main_dispatcher again together with ContextDataSource.
        registry.registerService(ServiceKey("", WebViewManager::class), LazyProvider.of {
            WebViewManager(
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("main_dispatcher", TaskDispatcher::class)),
                WebViewFactory(
                    registry.getService(ServiceKey("main_dispatcher", TaskDispatcher::class)),
                    registry.getService(ServiceKey("", ContextDataSource::class))
                ),
                registry.getService(ServiceKey("", StorageCleaner::class))
            )
        })
        // ConnectivitySource is a FactoryProvider entry over AppContext. NetworkMonitor,
        // ConnectionTracker and BatteryMonitor request it.
        registry.registerService(ServiceKey("", ConnectivitySource::class), FactoryProvider.of {
            ConnectivitySourceImpl(registry.getService(ServiceKey("", AppContext::class)))
        })
        // NetworkMonitor, ConnectionTracker and BatteryMonitor are FactoryProvider entries with
        // identical argument lists: AppContext, ConnectivitySource and TypedWriterHolder.
        registry.registerService(ServiceKey("", NetworkMonitor::class), FactoryProvider.of {
            NetworkMonitorImpl(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", ConnectivitySource::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        registry.registerService(ServiceKey("", ConnectionTracker::class), FactoryProvider.of {
            ConnectionTrackerImpl(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", ConnectivitySource::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        registry.registerService(ServiceKey("", BatteryMonitor::class), FactoryProvider.of {
            BatteryMonitorImpl(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", ConnectivitySource::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // AdLoadRequester combines AdRequestBuilder with the ad_req policy and RequestSender on
        // default_dispatcher. AdRefresher takes it.
        registry.registerService(ServiceKey("", AdLoadRequester::class), LazyProvider.of {
            AdLoadRequesterImpl(
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", AdRequestBuilder::class)),
                registry.getService(ServiceKey("ad_req", RequestHolder::class)),
                registry.getService(ServiceKey("", RequestSender::class))
            )
        })
        // AdTokenRequester has the same shape as AdLoadRequester, with TokenRequestBuilder in
        // place of AdRequestBuilder and the same ad_req policy.
        registry.registerService(ServiceKey("", AdTokenRequester::class), LazyProvider.of {
            AdTokenRequesterImpl(
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", TokenRequestBuilder::class)),
                registry.getService(ServiceKey("ad_req", RequestHolder::class)),
                registry.getService(ServiceKey("", RequestSender::class))
            )
        })
        // Many entries here need MetricsSender, including the "sdk" ThrowingHandler that every
        // sdkModule scope uses, and InitState. So nothing in its chain may depend on InitState,
        // TypedWriterHolder, ThrowingHandler or any CoroutineScope. That chain is ExceptionReporter,
        // LifecycleStateSource, ActivityTracker, PluginInfo and PluginInfoReader.
        registry.registerService(ServiceKey("", MetricsSender::class), LazyProvider.of {
            // ExceptionReporter and LifecycleStateSource both lead to ForegroundMonitor, so the
            // first construction of MetricsSenderImpl also starts that monitor.
            MetricsSenderImpl(
                registry.getService(ServiceKey("", ExceptionReporter::class)),
                registry.getService(ServiceKey("", LifecycleStateSource::class)),
                registry.getService(ServiceKey("", ActivityTracker::class)),
                registry.getService(ServiceKey("", PluginInfo::class)),
                registry.getService(ServiceKey("", PluginInfoReader::class))
            )
        })
        // MetricsTimer wraps MetricsSender for ConfigurationRefresher.
        registry.registerService(ServiceKey("", MetricsTimer::class), LazyProvider.of {
            MetricsTimerImpl(registry.getService(ServiceKey("", MetricsSender::class)))
        })
        // AdInstanceFactory is a FactoryProvider entry that LegacyShowHandler requests. Through
        // AdSizeSource and AdMarkupValidator, it reaches InitState.
        registry.registerService(ServiceKey("", AdInstanceFactory::class), FactoryProvider.of {
            AdInstanceFactoryImpl(
                registry.getService(ServiceKey("", AdStateRegistry::class)),
                registry.getService(ServiceKey("", PlayerServerIdPref::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", AdMarkupValidator::class)),
                registry.getService(ServiceKey("", AdSizeSource::class))
            )
        })
        // CacheRepository sits between ConfigurationRepository and CacheCleaner.
        registry.registerService(ServiceKey("", CacheRepository::class), LazyProvider.of {
            CacheRepositoryImpl(
                registry.getService(ServiceKey("", ConfigurationRepository::class)),
                registry.getService(ServiceKey("", MetricsSender::class))
            )
        })
        // ConfigurationObserver wraps ConfigurationRepository for InitializeSdkUseCase.
        registry.registerService(ServiceKey("", ConfigurationObserver::class), LazyProvider.of {
            ConfigurationObserverImpl(registry.getService(ServiceKey("", ConfigurationRepository::class)))
        })
        // AdStateReader wraps the shared AdStateRegistry.
        registry.registerService(ServiceKey("", AdStateReader::class), LazyProvider.of {
            AdStateReaderImpl(registry.getService(ServiceKey("", AdStateRegistry::class)))
        })
        // GatewayRequestFactory and GatewayRequestBuilder are both FactoryProvider entries.
        // AdMarkupHandler requests the factory.
        registry.registerService(ServiceKey("", GatewayRequestFactory::class), FactoryProvider.of {
            GatewayRequestFactoryImpl(registry.getService(ServiceKey("", GatewayRequestBuilder::class)))
        })
        // ClientInfoBuilder combines InitState with PluginInfo and PluginInfoReader.
        // GatewayRequestBuilder and AdMarkupHandler use it.
        registry.registerService(ServiceKey("", ClientInfoBuilder::class), LazyProvider.of {
            ClientInfoBuilderImpl(
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", PluginInfo::class)),
                registry.getService(ServiceKey("", PluginInfoReader::class))
            )
        })
        // GatewayRequestBuilder takes eighteen dependencies. Resolving it builds
        // RequestPayloadBuilder, ClientInfoBuilder, RequestInfoSource, Repository,
        // DeviceInfoCollector with device_info_scope, ConsentReader and InitState, among others.
        registry.registerService(ServiceKey("", GatewayRequestBuilder::class), FactoryProvider.of {
            GatewayRequestBuilderImpl(
                registry.getService(ServiceKey("", ListenerRegistry::class)),
                registry.getService(ServiceKey("", InitRequestFactory::class)),
                registry.getService(ServiceKey("", AppStateSource::class)),
                registry.getService(ServiceKey("", PiiBuilder::class)),
                registry.getService(ServiceKey("", RequestPayloadBuilder::class)),
                registry.getService(ServiceKey("", SessionIdProvider::class)),
                registry.getService(ServiceKey("", TimeoutAwaiter::class)),
                registry.getService(ServiceKey("", ClientInfoBuilder::class)),
                registry.getService(ServiceKey("", RequestInfoSource::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", ProtoCache::class)),
                registry.getService(ServiceKey("", FeatureFlags::class)),
                registry.getService(ServiceKey("", MessageProvider::class)),
                registry.getService(ServiceKey("", Repository::class)),
                registry.getService(ServiceKey("", PluginInfoAdapter::class)),
                registry.getService(ServiceKey("", DeviceInfoCollector::class)),
                registry.getService(ServiceKey("device_info_scope", CoroutineScope::class)),
                registry.getService(ServiceKey("", ConsentReader::class))
            )
        })
        // RequestPolicySource is a FactoryProvider entry over InitState alone.
        registry.registerService(ServiceKey("", RequestPolicySource::class), FactoryProvider.of {
            RequestPolicySourceImpl(registry.getService(ServiceKey("", InitState::class)))
        })
        // RequestPayloadBuilder gets DeviceInfoBuilder twice: directly, and through
        // StaticDeviceInfoBuilder, which looks up the same key.
        registry.registerService(ServiceKey("", RequestPayloadBuilder::class), LazyProvider.of {
            RequestPayloadBuilderImpl(
                registry.getService(ServiceKey("", DeviceInfoBuilder::class)),
                registry.getService(ServiceKey("", StaticDeviceInfoBuilder::class)),
                registry.getService(ServiceKey("", SessionInfoBuilder::class))
            )
        })
        registry.registerService(ServiceKey("", StaticDeviceInfoBuilder::class), LazyProvider.of {
            StaticDeviceInfoBuilderImpl(registry.getService(ServiceKey("", DeviceInfoBuilder::class)))
        })
        // MemoryVersion is a FactoryProvider entry over MEMORY storage and one of
        // DeviceInfoBuilder's inputs.
        registry.registerService(ServiceKey("", MemoryVersion::class), FactoryProvider.of {
            MemoryVersion(registry.getService(ServiceKey("MEMORY", StorageType::class)))
        })
        // DeviceInfoBuilder takes eleven inputs, among them InitRequestFactory,
        // PrivacyConfigReader, MemoryVersion, InstallReferrerSource, AppSetIdSource, ModuleLoader,
        // VersionPolicy and RuleSet. RequestPayloadBuilder and StaticDeviceInfoBuilder use it.
        registry.registerService(ServiceKey("", DeviceInfoBuilder::class), LazyProvider.of {
            DeviceInfoBuilderImpl(
                registry.getService(ServiceKey("", InitRequestFactory::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", RequestInfoSource::class)),
                registry.getService(ServiceKey("", PrivacyConfigReader::class)),
                registry.getService(ServiceKey("", MemoryVersion::class)),
                registry.getService(ServiceKey("", InstallReferrerSource::class)),
                registry.getService(ServiceKey("", AppSetIdSource::class)),
                registry.getService(ServiceKey("", ModuleLoader::class)),
                registry.getService(ServiceKey("", VersionPolicy::class)),
                registry.getService(ServiceKey("", RuleSet::class)),
                registry.getService(ServiceKey("", FeatureFlags::class))
            )
        })
        // SessionIdProvider and SessionCounter have identical inputs, InitState and IdGenerator,
        // but they are separate keys. SessionIdProvider goes to GatewayRequestBuilder,
        // LegacyShowHandler, AdMarkupHandler and AdReport.
        registry.registerService(ServiceKey("", SessionIdProvider::class), LazyProvider.of {
            SessionIdProviderImpl(
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", IdGenerator::class))
            )
        })
        // ConfigurationUpdater uses the same ConfigurationHolder key as ConfigurationRepository
        // and ConfigurationFetcher.
        registry.registerService(ServiceKey("", ConfigurationUpdater::class), LazyProvider.of {
            ConfigurationUpdaterImpl(
                registry.getService(ServiceKey("", ConfigurationRepository::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", ConfigurationHolder::class))
            )
        })
        registry.registerService(ServiceKey("", SessionCounter::class), LazyProvider.of {
            SessionCounterImpl(
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", IdGenerator::class))
            )
        })
        // Four RequestHolder entries share a class and differ by name (ad_req, init_req,
        // op_event_req and other_req), and each wraps InitState. ad_req goes to AdLoadRequester,
        // AdTokenRequester and AdPreloader.
        registry.registerService(ServiceKey("ad_req", RequestHolder::class), LazyProvider.of {
            AdRequestPolicy(registry.getService(ServiceKey("", InitState::class)))
        })
        // AdRequestBuilder and TokenRequestBuilder take the same four inputs in the same order:
        // RequestHeaderBuilder, InitState, RequestInfoSource and ProtoCache.
        registry.registerService(ServiceKey("", AdRequestBuilder::class), LazyProvider.of {
            AdRequestBuilderImpl(
                registry.getService(ServiceKey("", RequestHeaderBuilder::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", RequestInfoSource::class)),
                registry.getService(ServiceKey("", ProtoCache::class))
            )
        })
        registry.registerService(ServiceKey("", TokenRequestBuilder::class), LazyProvider.of {
            TokenRequestBuilderImpl(
                registry.getService(ServiceKey("", RequestHeaderBuilder::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", RequestInfoSource::class)),
                registry.getService(ServiceKey("", ProtoCache::class))
            )
        })
        // SignalsRequestBuilder and LoadRequestBuilder are both inputs of AdPreloader.
        registry.registerService(ServiceKey("", SignalsRequestBuilder::class), LazyProvider.of {
            SignalsRequestBuilderImpl(
                registry.getService(ServiceKey("", RequestHeaderBuilder::class)),
                registry.getService(ServiceKey("", PluginInfoAdapter::class))
            )
        })
        // ConfigCheck combines RequestInfoSource and InitState.
        registry.registerService(ServiceKey("", ConfigCheck::class), LazyProvider.of {
            ConfigCheck(
                registry.getService(ServiceKey("", RequestInfoSource::class)),
                registry.getService(ServiceKey("", InitState::class))
            )
        })
        // LoadRequestBuilder extends AdRequestBuilder's four inputs with WebViewConfigStore,
        // FeatureFlags and PluginInfoAdapter.
        registry.registerService(ServiceKey("", LoadRequestBuilder::class), LazyProvider.of {
            LoadRequestBuilderImpl(
                registry.getService(ServiceKey("", RequestHeaderBuilder::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", RequestInfoSource::class)),
                registry.getService(ServiceKey("", ProtoCache::class)),
                registry.getService(ServiceKey("", WebViewConfigStore::class)),
                registry.getService(ServiceKey("", FeatureFlags::class)),
                registry.getService(ServiceKey("", PluginInfoAdapter::class))
            )
        })
        // InitRequestFactory is shared by GatewayRequestBuilder and DeviceInfoBuilder.
        // ClassPresenceCheck and AdEventLogger are among its inputs.
        registry.registerService(ServiceKey("", InitRequestFactory::class), LazyProvider.of {
            InitRequestFactoryImpl(
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", PluginInfo::class)),
                registry.getService(ServiceKey("", AdViewTracker::class)),
                registry.getService(ServiceKey("", Repository::class)),
                registry.getService(ServiceKey("", ClassPresenceCheck::class)),
                registry.getService(ServiceKey("", AdEventLogger::class))
            )
        })
        // Loader feeds InitRequestSender.
        registry.registerService(ServiceKey("", Loader::class), LazyProvider.of {
            LoaderImpl(
                registry.getService(ServiceKey("", RequestHeaderBuilder::class)),
                registry.getService(ServiceKey("", RequestInfoSource::class))
            )
        })
        // SuspendProvider combines StaticDeviceInfoBuilder and RequestHeaderBuilder, and
        // InitializeSdkUseCase takes it.
        registry.registerService(ServiceKey("", SuspendProvider::class), LazyProvider.of {
            SuspendProviderImpl(
                registry.getService(ServiceKey("", StaticDeviceInfoBuilder::class)),
                registry.getService(ServiceKey("", RequestHeaderBuilder::class))
            )
        })
        // PiiBuilder is shared by GatewayRequestBuilder and SessionInfoBuilder.
        registry.registerService(ServiceKey("", PiiBuilder::class), LazyProvider.of {
            PiiBuilderImpl(
                registry.getService(ServiceKey("", RequestInfoSource::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", PluginInfo::class))
            )
        })
        // GlInfoFetcher needs InitState, and this is why the glinfo.pb stores may not become
        // inputs of InitState.
        registry.registerService(ServiceKey("", GlInfoFetcher::class), LazyProvider.of {
            GlInfoFetcherImpl(registry.getService(ServiceKey("", InitState::class)))
        })
        // AppStateSource is in the MetricsSender chain through LifecycleStateSource. ProtoCache,
        // GatewayRequestBuilder and SessionInfoBuilder also use it, and constructing it resolves
        // the already started ForegroundMonitor.
        registry.registerService(ServiceKey("", AppStateSource::class), LazyProvider.of {
            AppStateSourceImpl(registry.getService(ServiceKey("", ForegroundMonitor::class)))
        })
        // ConsentBase combines InitState and ConsentReader and is an input of
        // RequestHeaderBuilder.
        registry.registerService(ServiceKey("", ConsentBase::class), LazyProvider.of {
            ConsentBaseImpl(
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", ConsentReader::class))
            )
        })
        // RequestHeaderBuilder is shared by the ad, token, signals and load request builders,
        // Loader, SuspendProvider, UniversalRequestBuilder, DiagnosticEventRepository and the
        // operative, transaction, impression and lifecycle senders.
        registry.registerService(ServiceKey("", RequestHeaderBuilder::class), LazyProvider.of {
            RequestHeaderBuilderImpl(
                registry.getService(ServiceKey("", SessionInfoBuilder::class)),
                registry.getService(ServiceKey("", ConsentBase::class))
            )
        })
        // SessionInfoBuilder is used by RequestHeaderBuilder and RequestPayloadBuilder.
        registry.registerService(ServiceKey("", SessionInfoBuilder::class), LazyProvider.of {
            SessionInfoBuilderImpl(
                registry.getService(ServiceKey("", AppStateSource::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", RequestInfoSource::class)),
                registry.getService(ServiceKey("", PiiBuilder::class)),
                registry.getService(ServiceKey("", DevConsentReader::class))
            )
        })
        // ConfigurationFetcher and FileProvider both take ConfigurationRepository, and the fetcher
        // also takes FileProvider. InfoExporter and ConfigurationRefresher use the fetcher.
        registry.registerService(ServiceKey("", ConfigurationFetcher::class), LazyProvider.of {
            ConfigurationFetcher(
                registry.getService(ServiceKey("", ConfigurationRepository::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", FileProvider::class)),
                registry.getService(ServiceKey("", ConfigurationHolder::class))
            )
        })
        // EventDispatcherFactory is shared by ShowHandlerFactory and AdShowController.
        registry.registerService(ServiceKey("", EventDispatcherFactory::class), LazyProvider.of {
            EventDispatcherFactoryImpl(
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // init_req goes to InitializeSdkUseCase and InitRequestSender.
        registry.registerService(ServiceKey("init_req", RequestHolder::class), LazyProvider.of {
            InitRequestPolicy(registry.getService(ServiceKey("", InitState::class)))
        })
        registry.registerService(ServiceKey("", WebViewConfigReader::class), LazyProvider.of {
            WebViewConfigReader(registry.getService(ServiceKey("", WebViewConfigStore::class)))
        })
        // op_event_req is used only by OperativeEventRepository.
        registry.registerService(ServiceKey("op_event_req", RequestHolder::class), LazyProvider.of {
            OperativeEventRequestPolicy(registry.getService(ServiceKey("", InitState::class)))
        })
        // other_req is shared by OtherEventSender, DiagnosticEventRepository,
        // TransactionEventRepository, ImpressionDataSender and LifecycleEventSender.
        registry.registerService(ServiceKey("other_req", RequestHolder::class), LazyProvider.of {
            OtherRequestPolicy(registry.getService(ServiceKey("", InitState::class)))
        })
        // UniversalRequestBuilder wraps RequestHeaderBuilder for OtherEventSender.
        registry.registerService(ServiceKey("", UniversalRequestBuilder::class), LazyProvider.of {
            UniversalRequestBuilder(registry.getService(ServiceKey("", RequestHeaderBuilder::class)))
        })
        // InitCompletionTracker is shared by InitErrorHandler and ModuleLoader.
        registry.registerService(ServiceKey("", InitCompletionTracker::class), LazyProvider.of {
            InitCompletionTrackerImpl(
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // ModuleCheck over InitState is taken by InitErrorHandler, ModuleLoader and
        // InitializeSdkUseCase.
        registry.registerService(ServiceKey("", ModuleCheck::class), LazyProvider.of {
            ModuleCheckImpl(registry.getService(ServiceKey("", InitState::class)))
        })
        // InitErrorHandler is given init_scope and io_dispatcher. SdkStateManager and
        // InitializeSdkUseCase take it.
        registry.registerService(ServiceKey("", InitErrorHandler::class), LazyProvider.of {
            InitErrorHandlerImpl(
                registry.getService(ServiceKey("", InitCompletionTracker::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("init_scope", CoroutineScope::class)),
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", ModuleCheck::class))
            )
        })
        // SdkStateManagerImpl takes two CoroutineScope arguments, init_scope in seventh place and
        // coherence_scope last. Keep their positions matched to the constructor, because swapping
        // them compiles.
        registry.registerService(ServiceKey("", SdkStateManager::class), LazyProvider.of {
            // Resolving SdkStateManagerImpl also resolves TransactionHandler,
            // ImpressionDataSender, AdPlayerCoordinator, LifecycleEventSender and
            // InitRequestSender. With them come transaction_scope, ilrd_scope and lifecycle_scope.
            SdkStateManagerImpl(
                registry.getService(ServiceKey("", TransactionHandler::class)),
                registry.getService(ServiceKey("", ImpressionDataSender::class)),
                registry.getService(ServiceKey("", AdPlayerCoordinator::class)),
                registry.getService(ServiceKey("", LifecycleEventSender::class)),
                registry.getService(ServiceKey("", InitRequestSender::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("init_scope", CoroutineScope::class)),
                registry.getService(ServiceKey("", WebDebugSettings::class)),
                registry.getService(ServiceKey("", AdFormatMapper::class)),
                registry.getService(ServiceKey("", DeviceStorage::class)),
                registry.getService(ServiceKey("", SdkEnvironmentCheck::class)),
                registry.getService(ServiceKey("", InitErrorHandler::class)),
                registry.getService(ServiceKey("", ConsentReader::class)),
                registry.getService(ServiceKey("coherence_scope", CoroutineScope::class))
            )
        })
        // AdLoggerSink feeds RequestContextBuilder, which RequestSender takes.
        registry.registerService(ServiceKey("", AdLoggerSink::class), LazyProvider.of {
            AdLoggerSinkImpl(
                registry.getService(ServiceKey("", TypedWriterHolder::class)),
                registry.getService(ServiceKey("", AdEventLogger::class))
            )
        })
        // RequestSender is the only consumer of RequestContextBuilder.
        registry.registerService(ServiceKey("", RequestContextBuilder::class), LazyProvider.of {
            RequestContextBuilderImpl(
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", RequestInfoSource::class)),
                registry.getService(ServiceKey("", InstallerSource::class)),
                registry.getService(ServiceKey("", AdLoggerSink::class))
            )
        })
        // WebViewWarmup is given init_scope and two TaskDispatcher values, main before io, and
        // that order must match the constructor.
        registry.registerService(ServiceKey("", WebViewWarmup::class), LazyProvider.of {
            WebViewWarmupImpl(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("init_scope", CoroutineScope::class)),
                registry.getService(ServiceKey("main_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // InitializeSdkUseCase has the most inputs of any entry here, twenty-four. Resolving it
        // builds SdkStateManager, EventFlusher with its three event repositories,
        // BackgroundTaskRunner, AssetCacheManager, WebViewWarmup and device_info_scope, among
        // others.
        registry.registerService(ServiceKey("", InitializeSdkUseCase::class), LazyProvider.of {
            InitializeSdkUseCaseImpl(
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", ReadyStateChecker::class)),
                registry.getService(ServiceKey("", SuspendProvider::class)),
                registry.getService(ServiceKey("init_req", RequestHolder::class)),
                registry.getService(ServiceKey("", ConfigurationObserver::class)),
                registry.getService(ServiceKey("", SdkStateManager::class)),
                registry.getService(ServiceKey("", InitErrorHandler::class)),
                registry.getService(ServiceKey("", RequestSender::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", EventFlusher::class)),
                registry.getService(ServiceKey("", MainThreadPoster::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", ExceptionReporter::class)),
                registry.getService(ServiceKey("", CacheSerializer::class)),
                registry.getService(ServiceKey("", IdGenerator::class)),
                registry.getService(ServiceKey("", DeviceSignalSource::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class)),
                registry.getService(ServiceKey("", AssetCacheManager::class)),
                registry.getService(ServiceKey("", BackgroundTaskRunner::class)),
                registry.getService(ServiceKey("", ModuleCheck::class)),
                registry.getService(ServiceKey("", WebViewWarmup::class)),
                registry.getService(ServiceKey("", DeviceProfileSource::class)),
                registry.getService(ServiceKey("device_info_scope", CoroutineScope::class)),
                registry.getService(ServiceKey("", DeviceInfoCollector::class))
            )
        })
        // LegacyShowHandler is a FactoryProvider entry whose last input is ShowHandlerFactory.
        registry.registerService(ServiceKey("", LegacyShowHandler::class), FactoryProvider.of {
            LegacyShowHandler(
                registry.getService(ServiceKey("", AdInstanceFactory::class)),
                registry.getService(ServiceKey("", AdStateRegistry::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", SessionSink::class)),
                registry.getService(ServiceKey("", SessionIdProvider::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", SafeCallback::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class)),
                registry.getService(ServiceKey("", ShowHandlerFactory::class))
            )
        })
        // OtherEventSender sends through UniversalRequestBuilder with the other_req policy and
        // RequestSender.
        registry.registerService(ServiceKey("", OtherEventSender::class), LazyProvider.of {
            OtherEventSender(
                registry.getService(ServiceKey("", UniversalRequestBuilder::class)),
                registry.getService(ServiceKey("other_req", RequestHolder::class)),
                registry.getService(ServiceKey("", RequestSender::class))
            )
        })
        // InitRequestSender is one of SdkStateManagerImpl's inputs.
        registry.registerService(ServiceKey("", InitRequestSender::class), LazyProvider.of {
            InitRequestSenderImpl(
                registry.getService(ServiceKey("", Loader::class)),
                registry.getService(ServiceKey("init_req", RequestHolder::class)),
                registry.getService(ServiceKey("", RequestSender::class)),
                registry.getService(ServiceKey("", MetricsSender::class))
            )
        })
        // MainThreadPoster wraps main_dispatcher, and BackgroundTaskRunner and
        // InitializeSdkUseCase take it.
        registry.registerService(ServiceKey("", MainThreadPoster::class), LazyProvider.of {
            MainThreadPoster(registry.getService(ServiceKey("main_dispatcher", TaskDispatcher::class)))
        })
        // DiagnosticEventRepository asks for the diagnostics EventRepository, which passes
        // EventKind.DIAGNOSTIC_EVENT, and it uses the other_req policy.
        registry.registerService(ServiceKey("", DiagnosticEventRepository::class), LazyProvider.of {
            DiagnosticEventRepository(
                registry.getService(ServiceKey("", RequestHeaderBuilder::class)),
                registry.getService(ServiceKey("", DiagnosticTagSource::class)),
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", ExceptionReporter::class)),
                registry.getService(ServiceKey("", EventQueue::class)),
                registry.getService(ServiceKey("", BatteryStatusSource::class)),
                registry.getService(ServiceKey("diagnostics", EventRepository::class)),
                registry.getService(ServiceKey("other_req", RequestHolder::class)),
                registry.getService(ServiceKey("", TimeSyncSource::class))
            )
        })
        // EventFlusher takes the operative, diagnostic and transaction repositories in that order.
        registry.registerService(ServiceKey("", EventFlusher::class), LazyProvider.of {
            EventFlusher(
                registry.getService(ServiceKey("", OperativeEventRepository::class)),
                registry.getService(ServiceKey("", DiagnosticEventRepository::class)),
                registry.getService(ServiceKey("", TransactionEventRepository::class))
            )
        })
        // PurchaseListenerRegistry wraps ListenerRegistry for TransactionHandler.
        registry.registerService(ServiceKey("", PurchaseListenerRegistry::class), LazyProvider.of {
            PurchaseListenerRegistryImpl(registry.getService(ServiceKey("", ListenerRegistry::class)))
        })
        // PurchaseInfoSource wraps RequestInfoSource for TransactionHandler.
        registry.registerService(ServiceKey("", PurchaseInfoSource::class), LazyProvider.of {
            PurchaseInfoSourceImpl(registry.getService(ServiceKey("", RequestInfoSource::class)))
        })
        // AdUnitIdCache takes nothing, and AdPlayerFactory uses it.
        registry.registerService(ServiceKey("", AdUnitIdCache::class), LazyProvider.of { AdUnitIdCacheImpl() })
        // AdPlayerFactory feeds AdPlayerCleaner.
        registry.registerService(ServiceKey("", AdPlayerFactory::class), LazyProvider.of {
            AdPlayerFactory(
                registry.getService(ServiceKey("", AdPlayerRegistry::class)),
                registry.getService(ServiceKey("", RequestInfoSource::class)),
                registry.getService(ServiceKey("", AdUnitIdCache::class))
            )
        })
        // DiagnosticTagSource takes nothing, and DiagnosticEventRepository uses it.
        registry.registerService(ServiceKey("", DiagnosticTagSource::class), LazyProvider.of { DiagnosticTagSource() })
        // LifecycleStateSource is read by ExceptionReporter, MetricsSender and StateObserver. It
        // needs only AppStateSource and must not gain an InitState dependency.
        registry.registerService(ServiceKey("", LifecycleStateSource::class), LazyProvider.of {
            LifecycleStateSource(registry.getService(ServiceKey("", AppStateSource::class)))
        })
        // SessionSink combines EventCounter and OperativeEventBuilder. LegacyShowHandler,
        // WebViewProvider and AdReport use it.
        registry.registerService(ServiceKey("", SessionSink::class), LazyProvider.of {
            SessionSink(
                registry.getService(ServiceKey("", EventCounter::class)),
                registry.getService(ServiceKey("", OperativeEventBuilder::class))
            )
        })
        // WebViewProvider builds on SessionSink and is an input of AdReport.
        registry.registerService(ServiceKey("", WebViewProvider::class), LazyProvider.of {
            WebViewProvider(
                registry.getService(ServiceKey("", SessionSink::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // OperativeEventBuilder feeds SessionSink.
        registry.registerService(ServiceKey("", OperativeEventBuilder::class), LazyProvider.of {
            OperativeEventBuilder(
                registry.getService(ServiceKey("", ListenerRegistry::class)),
                registry.getService(ServiceKey("", RequestInfoSource::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", ProtoCache::class))
            )
        })
        // EventTimestampSource is shared by the three EventRepository entries.
        registry.registerService(ServiceKey("", EventTimestampSource::class), LazyProvider.of { EventTimestampSourceImpl() })
        // OperativeEventRepository asks for the operative EventRepository and the op_event_req
        // policy.
        registry.registerService(ServiceKey("", OperativeEventRepository::class), LazyProvider.of {
            OperativeEventRepository(
                registry.getService(ServiceKey("", RequestHeaderBuilder::class)),
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", EventCounter::class)),
                registry.getService(ServiceKey("", EventQueue::class)),
                registry.getService(ServiceKey("", BatteryStatusSource::class)),
                registry.getService(ServiceKey("operative", EventRepository::class)),
                registry.getService(ServiceKey("op_event_req", RequestHolder::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", TimeSyncSource::class))
            )
        })
        // TransactionEventRepository shares transaction_scope, EventObserver and the
        // iap_transaction.pb store with TransactionHandler.
        registry.registerService(ServiceKey("", TransactionEventRepository::class), LazyProvider.of {
            TransactionEventRepository(
                registry.getService(ServiceKey("", RequestHeaderBuilder::class)),
                registry.getService(ServiceKey("transaction_scope", CoroutineScope::class)),
                registry.getService(ServiceKey("", EventObserver::class)),
                registry.getService(ServiceKey("", RequestSender::class)),
                registry.getService(ServiceKey("other_req", RequestHolder::class)),
                registry.getService(ServiceKey("iap_transaction.pb", SessionService::class)),
                registry.getService(ServiceKey("", MetricsSender::class))
            )
        })
        // ImpressionDataSender is given ilrd_scope and the other_req policy.
        registry.registerService(ServiceKey("", ImpressionDataSender::class), LazyProvider.of {
            ImpressionDataSender(
                registry.getService(ServiceKey("", RequestHeaderBuilder::class)),
                registry.getService(ServiceKey("ilrd_scope", CoroutineScope::class)),
                registry.getService(ServiceKey("", AdPlayerRegistry::class)),
                registry.getService(ServiceKey("", RequestSender::class)),
                registry.getService(ServiceKey("other_req", RequestHolder::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // LifecycleEventSender is given lifecycle_scope and the other_req policy.
        registry.registerService(ServiceKey("", LifecycleEventSender::class), LazyProvider.of {
            LifecycleEventSender(
                registry.getService(ServiceKey("", RequestHeaderBuilder::class)),
                registry.getService(ServiceKey("lifecycle_scope", CoroutineScope::class)),
                registry.getService(ServiceKey("", ActivityTracker::class)),
                registry.getService(ServiceKey("", RequestInfoSource::class)),
                registry.getService(ServiceKey("", RequestSender::class)),
                registry.getService(ServiceKey("other_req", RequestHolder::class)),
                registry.getService(ServiceKey("", ListenerRegistry::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // AppInstallSource reads AppContext for AdPlayerCoordinator.
        registry.registerService(ServiceKey("", AppInstallSource::class), LazyProvider.of {
            AppInstallSource(registry.getService(ServiceKey("", AppContext::class)))
        })
        // StringProvider feeds AdPlayerCoordinator.
        registry.registerService(ServiceKey("", StringProvider::class), LazyProvider.of {
            StringProvider(registry.getService(ServiceKey("", TypedWriterHolder::class)))
        })
        // AdPlayerCleaner is a FactoryProvider entry given ilrd_scope.
        registry.registerService(ServiceKey("", AdPlayerCleaner::class), FactoryProvider.of {
            AdPlayerCleaner(
                registry.getService(ServiceKey("", AdPlayerFactory::class)),
                registry.getService(ServiceKey("ilrd_scope", CoroutineScope::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // AdPlayerCoordinator combines InitState, AppInstallSource, AdPlayerCleaner and
        // StringProvider.
        registry.registerService(ServiceKey("", AdPlayerCoordinator::class), LazyProvider.of {
            AdPlayerCoordinator(
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class)),
                registry.getService(ServiceKey("", AppInstallSource::class)),
                registry.getService(ServiceKey("", AdPlayerCleaner::class)),
                registry.getService(ServiceKey("", StringProvider::class))
            )
        })
        // EventIdGenerator is shared by the three EventRepository entries.
        registry.registerService(ServiceKey("", EventIdGenerator::class), LazyProvider.of { EventIdGeneratorImpl() })
        // The three EventRepository entries share a class and their first three inputs, and each
        // is a FactoryProvider entry. The diagnostics and operative entries add an EventKind, and
        // their names must match the lookups in DiagnosticEventRepository and
        // OperativeEventRepository.
        registry.registerService(ServiceKey("universal", EventRepository::class), FactoryProvider.of {
            EventRepository(
                registry.getService(ServiceKey("", RequestSender::class)),
                registry.getService(ServiceKey("", EventTimestampSource::class)),
                registry.getService(ServiceKey("", EventIdGenerator::class))
            )
        })
        registry.registerService(ServiceKey("diagnostics", EventRepository::class), FactoryProvider.of {
            EventRepository(
                registry.getService(ServiceKey("", RequestSender::class)),
                registry.getService(ServiceKey("", EventTimestampSource::class)),
                registry.getService(ServiceKey("", EventIdGenerator::class)),
                EventKind.DIAGNOSTIC_EVENT
            )
        })
        registry.registerService(ServiceKey("operative", EventRepository::class), FactoryProvider.of {
            EventRepository(
                registry.getService(ServiceKey("", RequestSender::class)),
                registry.getService(ServiceKey("", EventTimestampSource::class)),
                registry.getService(ServiceKey("", EventIdGenerator::class)),
                EventKind.OPERATIVE_EVENT
            )
        })
        // PauseHandler, SuspendLoader and ResumeHandler have identical inputs: TimeoutPolicy and
        // MetricsSender.
        registry.registerService(ServiceKey("", PauseHandler::class), LazyProvider.of {
            PauseHandlerImpl(
                registry.getService(ServiceKey("", TimeoutPolicy::class)),
                registry.getService(ServiceKey("", MetricsSender::class))
            )
        })
        registry.registerService(ServiceKey("", SuspendLoader::class), LazyProvider.of {
            SuspendLoaderImpl(
                registry.getService(ServiceKey("", TimeoutPolicy::class)),
                registry.getService(ServiceKey("", MetricsSender::class))
            )
        })
        registry.registerService(ServiceKey("", ResumeHandler::class), LazyProvider.of {
            ResumeHandlerImpl(
                registry.getService(ServiceKey("", TimeoutPolicy::class)),
                registry.getService(ServiceKey("", MetricsSender::class))
            )
        })
        // TimeoutScheduler and TimerFactory each wrap TimeoutPolicy.
        registry.registerService(ServiceKey("", TimeoutScheduler::class), LazyProvider.of {
            TimeoutSchedulerImpl(registry.getService(ServiceKey("", TimeoutPolicy::class)))
        })
        registry.registerService(ServiceKey("", TimerFactory::class), LazyProvider.of {
            TimerFactoryImpl(registry.getService(ServiceKey("", TimeoutPolicy::class)))
        })
        // ReadyStateChecker feeds InitializeSdkUseCase.
        registry.registerService(ServiceKey("", ReadyStateChecker::class), LazyProvider.of {
            ReadyStateCheckerImpl(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", TimeoutPolicy::class))
            )
        })
        // SdkEnvironmentCheck feeds SdkStateManager.
        registry.registerService(ServiceKey("", SdkEnvironmentCheck::class), LazyProvider.of {
            SdkEnvironmentCheckImpl(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class)),
                registry.getService(ServiceKey("", DeviceSignalSource::class))
            )
        })
        // ConsentReader is shared by GatewayRequestBuilder, ConsentBase and SdkStateManager.
        registry.registerService(ServiceKey("", ConsentReader::class), LazyProvider.of {
            ConsentReaderImpl(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class)),
                registry.getService(ServiceKey("", MetricsSender::class))
            )
        })
        // Both PrivacyRules entries take nothing and differ only by name.
        registry.registerService(ServiceKey("dev_consent_privacy_rules", PrivacyRules::class), LazyProvider.of { DevConsentPrivacyRules() })
        registry.registerService(ServiceKey("legacy_privacy_rules", PrivacyRules::class), LazyProvider.of { LegacyPrivacyRules() })
        // BatteryStatusSource is shared by DiagnosticEventRepository and OperativeEventRepository.
        registry.registerService(ServiceKey("", BatteryStatusSource::class), LazyProvider.of {
            BatteryStatusSource(registry.getService(ServiceKey("", AppContext::class)))
        })
        // TimeSyncSource is shared by the same two repositories.
        registry.registerService(ServiceKey("", TimeSyncSource::class), LazyProvider.of {
            TimeSyncSource(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", MetricsSender::class))
            )
        })
        // DiagnosticsConfigSource is built over InitState alone.
        registry.registerService(ServiceKey("", DiagnosticsConfigSource::class), LazyProvider.of {
            DiagnosticsConfigSource(registry.getService(ServiceKey("", InitState::class)))
        })
        // RequestSender is shared by nearly every sender and requester here. RetryPolicy, a
        // FactoryProvider entry, is one of its inputs.
        registry.registerService(ServiceKey("", RequestSender::class), LazyProvider.of {
            RequestSenderImpl(
                registry.getService(ServiceKey("", DeviceInfoSource::class)),
                registry.getService(ServiceKey("", RequestContextBuilder::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", RetryPolicy::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // The sdk ThrowingHandler goes to all eleven sdkModule scopes, device_info_scope and
        // DefaultScope.
        registry.registerService(ServiceKey("sdk", ThrowingHandler::class), LazyProvider.of {
            ThrowingHandlerImpl(
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", MetricsSender::class))
            )
        })
        registry.registerService(ServiceKey("", AppVersionSource::class), LazyProvider.of {
            AppVersionSourceImpl(registry.getService(ServiceKey("", AppContext::class)))
        })
        // HostAppInfo combines AppContext, ConfigSource and InitState.
        registry.registerService(ServiceKey("", HostAppInfo::class), LazyProvider.of {
            HostAppInfo(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", ConfigSource::class)),
                registry.getService(ServiceKey("", InitState::class))
            )
        })
        // DefaultScope is a FactoryProvider entry over default_dispatcher and the sdk
        // ThrowingHandler. AdObjectFactory and the lambda passed to ShowHandlerFactoryImpl request
        // it.
        registry.registerService(ServiceKey("", DefaultScope::class), FactoryProvider.of {
            DefaultScope(
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("sdk", ThrowingHandler::class))
            )
        })
        // ConfigurationRefresher is a FactoryProvider entry given main_dispatcher and then
        // default_dispatcher.
        registry.registerService(ServiceKey("", ConfigurationRefresher::class), FactoryProvider.of {
            ConfigurationRefresherImpl(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", ConfigurationFetcher::class)),
                registry.getService(ServiceKey("", MetricsTimer::class)),
                registry.getService(ServiceKey("main_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", MetricsSender::class))
            )
        })
        // AdPreloader combines the load and signals builders, the ad_req policy and
        // AdObjectFactory. AdReport takes it.
        registry.registerService(ServiceKey("", AdPreloader::class), FactoryProvider.of {
            AdPreloaderImpl(
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", LoadRequestBuilder::class)),
                registry.getService(ServiceKey("", SignalsRequestBuilder::class)),
                registry.getService(ServiceKey("ad_req", RequestHolder::class)),
                registry.getService(ServiceKey("", AdObjectFactory::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", RequestSender::class)),
                registry.getService(ServiceKey("", AdStateRegistry::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", AdMarkupValidator::class))
            )
        })
        // TimeoutAwaiter is shared by GatewayRequestBuilder and AdReport.
        registry.registerService(ServiceKey("", TimeoutAwaiter::class), FactoryProvider.of {
            TimeoutAwaiterImpl(registry.getService(ServiceKey("", InitState::class)))
        })
        // AdMarkupHandler is a FactoryProvider entry built over GatewayRequestFactory.
        registry.registerService(ServiceKey("", AdMarkupHandler::class), FactoryProvider.of {
            AdMarkupHandlerImpl(
                registry.getService(ServiceKey("", GatewayRequestFactory::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", SessionIdProvider::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", ClientInfoBuilder::class)),
                registry.getService(ServiceKey("", SafeCallback::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // TokenProvider comes from the TokenProviders.create function rather than a constructor,
        // and AdViewerFactory takes it.
        registry.registerService(ServiceKey("", TokenProvider::class), FactoryProvider.of {
            TokenProviders.create(
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", AdAssetLoader::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", AssetPreloader::class))
            )
        })
        // AdViewerFactory takes twelve inputs and is shared by ShowHandlerFactory and
        // AdShowController.
        registry.registerService(ServiceKey("", AdViewerFactory::class), FactoryProvider.of {
            AdViewerFactoryImpl(
                registry.getService(ServiceKey("", RequestInfoSource::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", TimeoutPolicy::class)),
                registry.getService(ServiceKey("", Repository::class)),
                registry.getService(ServiceKey("", AdStateRegistry::class)),
                registry.getService(ServiceKey("", ActivityTracker::class)),
                registry.getService(ServiceKey("", AssetPreloader::class)),
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", TokenProvider::class)),
                registry.getService(ServiceKey("", ContextDataSource::class))
            )
        })
        // FileProvider is shared by ConfigurationFetcher and AdObjectFactory.
        registry.registerService(ServiceKey("", FileProvider::class), LazyProvider.of {
            FileProviderImpl(
                registry.getService(ServiceKey("", ConfigurationRepository::class)),
                registry.getService(ServiceKey("", InitState::class))
            )
        })
        // AdObjectFactory brings together AdShowController, DefaultScope, FileProvider,
        // CacheCleaner and AdRefresher.
        registry.registerService(ServiceKey("", AdObjectFactory::class), FactoryProvider.of {
            AdObjectFactoryImpl(
                registry.getService(ServiceKey("", AdStateRegistry::class)),
                registry.getService(ServiceKey("", ProtoCache::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", WebViewConfigReader::class)),
                registry.getService(ServiceKey("", DefaultScope::class)),
                registry.getService(ServiceKey("", AdShowController::class)),
                registry.getService(ServiceKey("", FileProvider::class)),
                registry.getService(ServiceKey("", CacheCleaner::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", AdRefresher::class))
            )
        })
        // AdShowQueue is a FactoryProvider entry with no dependencies.
        registry.registerService(ServiceKey("", AdShowQueue::class), FactoryProvider.of { AdShowQueue() })
        // The trailing lambda defers the DefaultScope lookup until ShowHandlerFactoryImpl invokes
        // it. Each invocation goes through the registry again, and DefaultScope is a
        // FactoryProvider entry. The explicit CoroutineScope type argument supplies the return type
        // that the lambda cannot infer. It also means the DefaultScope value must be usable as a
        // CoroutineScope.
        registry.registerService(ServiceKey("", ShowHandlerFactory::class), LazyProvider.of {
            // ShowHandlerFactoryImpl and AdShowController share six of their inputs.
            // ShowHandlerFactoryImpl also takes InitState and the scope lambda.
            ShowHandlerFactoryImpl(
                registry.getService(ServiceKey("", ConfigurationRefresher::class)),
                registry.getService(ServiceKey("", EventDispatcherFactory::class)),
                registry.getService(ServiceKey("", AdViewerFactory::class)),
                registry.getService(ServiceKey("", AdShowQueue::class)),
                registry.getService(ServiceKey("", RequestInfoSource::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", MetricsSender::class))
            ) { registry.getService<CoroutineScope>(ServiceKey("", DefaultScope::class)) }
        })
        // AdReport is a FactoryProvider entry with eleven inputs.
        registry.registerService(ServiceKey("", AdReport::class), FactoryProvider.of {
            AdReport(
                registry.getService(ServiceKey("", AdPreloader::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("", SessionIdProvider::class)),
                registry.getService(ServiceKey("", TimeoutAwaiter::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", AdStateRegistry::class)),
                registry.getService(ServiceKey("", SafeCallback::class)),
                registry.getService(ServiceKey("", CleanupScheduler::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class)),
                registry.getService(ServiceKey("", SessionSink::class)),
                registry.getService(ServiceKey("", WebViewProvider::class))
            )
        })
        // CacheCleaner is shared by AdObjectFactory and AdRefresher.
        registry.registerService(ServiceKey("", CacheCleaner::class), LazyProvider.of {
            CacheCleaner(
                registry.getService(ServiceKey("", CacheRepository::class)),
                registry.getService(ServiceKey("", MetricsSender::class))
            )
        })
        // AdRefresher is given ad_refresh_scope and AdLoadRequester, and it feeds AdObjectFactory.
        registry.registerService(ServiceKey("", AdRefresher::class), LazyProvider.of {
            AdRefresher(
                registry.getService(ServiceKey("ad_refresh_scope", CoroutineScope::class)),
                registry.getService(ServiceKey("", AdStateRegistry::class)),
                registry.getService(ServiceKey("", CacheCleaner::class)),
                registry.getService(ServiceKey("", AdLoadRequester::class)),
                registry.getService(ServiceKey("", MetricsSender::class))
            )
        })
        // AdShowController is a FactoryProvider entry that only AdObjectFactory requests.
        registry.registerService(ServiceKey("", AdShowController::class), FactoryProvider.of {
            AdShowController(
                registry.getService(ServiceKey("", ConfigurationRefresher::class)),
                registry.getService(ServiceKey("", EventDispatcherFactory::class)),
                registry.getService(ServiceKey("", AdViewerFactory::class)),
                registry.getService(ServiceKey("", AdShowQueue::class)),
                registry.getService(ServiceKey("", RequestInfoSource::class)),
                registry.getService(ServiceKey("", MetricsSender::class))
            )
        })
        // SafeCallback wraps main_dispatcher for LegacyShowHandler, AdMarkupHandler and AdReport.
        registry.registerService(ServiceKey("", SafeCallback::class), LazyProvider.of {
            SafeCallbackImpl(registry.getService(ServiceKey("main_dispatcher", TaskDispatcher::class)))
        })
        // ExceptionHandlerFactory sits in the MetricsSender chain and needs only
        // default_dispatcher.
        registry.registerService(ServiceKey("", ExceptionHandlerFactory::class), FactoryProvider.of {
            ExceptionHandlerFactoryImpl(registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class)))
        })
        // StorageMonitor feeds SignalCollector.
        registry.registerService(ServiceKey("", StorageMonitor::class), LazyProvider.of {
            StorageMonitorImpl(registry.getService(ServiceKey("", InitState::class)))
        })
        // DeviceSignalSource is shared by SignalCollector, SignalFilter, SdkEnvironmentCheck and
        // InitializeSdkUseCase.
        registry.registerService(ServiceKey("", DeviceSignalSource::class), LazyProvider.of {
            DeviceSignalSourceImpl(registry.getService(ServiceKey("", InitState::class)))
        })
        registry.registerService(ServiceKey("", SignalCollector::class), LazyProvider.of {
            SignalCollectorImpl(
                registry.getService(ServiceKey("", DeviceSignalSource::class)),
                registry.getService(ServiceKey("", StorageMonitor::class))
            )
        })
        // StateObserver takes the same three inputs as the first three of MetricsSenderImpl, in
        // the same order.
        registry.registerService(ServiceKey("", StateObserver::class), LazyProvider.of {
            StateObserver(
                registry.getService(ServiceKey("", ExceptionReporter::class)),
                registry.getService(ServiceKey("", LifecycleStateSource::class)),
                registry.getService(ServiceKey("", ActivityTracker::class))
            )
        })
        // AdMarkupValidator is shared by AdInstanceFactory and AdPreloader.
        registry.registerService(ServiceKey("", AdMarkupValidator::class), LazyProvider.of {
            AdMarkupValidator(
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", MetricsSender::class))
            )
        })
        // SignalPublisher combines SignalFilter, InitState and SignalCollector.
        registry.registerService(ServiceKey("", SignalPublisher::class), LazyProvider.of {
            SignalPublisherImpl(
                registry.getService(ServiceKey("", SignalFilter::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", SignalCollector::class))
            )
        })
        registry.registerService(ServiceKey("", SignalFilter::class), LazyProvider.of {
            SignalFilterImpl(
                registry.getService(ServiceKey("", DeviceSignalSource::class)),
                registry.getService(ServiceKey("", MetricsSender::class))
            )
        })
        // DiagnosticsFilter and ConfigurationValidator are inputs of ConfigurationRepository.
        registry.registerService(ServiceKey("", DiagnosticsFilter::class), LazyProvider.of {
            DiagnosticsFilter(registry.getService(ServiceKey("", InitState::class)))
        })
        registry.registerService(ServiceKey("", ConfigurationValidator::class), LazyProvider.of {
            ConfigurationValidator(registry.getService(ServiceKey("", TypedWriterHolder::class)))
        })
        // AdAssetLoader builds on AssetDirectory and feeds TokenProvider and AssetCacheManager.
        registry.registerService(ServiceKey("", AdAssetLoader::class), LazyProvider.of {
            AdAssetLoader(
                registry.getService(ServiceKey("", AssetDirectory::class)),
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // AssetPolicy feeds AssetCacheManager.
        registry.registerService(ServiceKey("", AssetPolicy::class), LazyProvider.of {
            AssetPolicy(registry.getService(ServiceKey("", InitState::class)))
        })
        // AssetDirectory is shared by AdAssetLoader and AssetPreloader.
        registry.registerService(ServiceKey("", AssetDirectory::class), LazyProvider.of {
            AssetDirectory(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // AssetCacheManager feeds InitializeSdkUseCase.
        registry.registerService(ServiceKey("", AssetCacheManager::class), LazyProvider.of {
            AssetCacheManager(
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", AdAssetLoader::class)),
                registry.getService(ServiceKey("", AssetPolicy::class)),
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        registry.registerService(ServiceKey("", OfferwallEventBus::class), LazyProvider.of {
            OfferwallEventBus(registry.getService(ServiceKey("offerwall_scope", CoroutineScope::class)))
        })
        // Repository is shared by GatewayRequestBuilder, InitRequestFactory, AdViewerFactory,
        // OfferwallLoader and OfferwallShower.
        registry.registerService(ServiceKey("", Repository::class), LazyProvider.of {
            RepositoryImpl(
                registry.getService(ServiceKey("", OfferwallEventBus::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        registry.registerService(ServiceKey("", OfferwallLoader::class), LazyProvider.of {
            OfferwallLoader(registry.getService(ServiceKey("", Repository::class)))
        })
        registry.registerService(ServiceKey("", OfferwallShower::class), LazyProvider.of {
            OfferwallShower(registry.getService(ServiceKey("", Repository::class)))
        })
        // AppInstanceIdReader is created inline rather than registered.
        registry.registerService(ServiceKey("", AppInstanceIdSource::class), LazyProvider.of {
            AppInstanceIdSourceImpl(
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class)),
                AppInstanceIdReader(registry.getService(ServiceKey("", AppContext::class)))
            )
        })
        // ClassPresenceCheckImpl is given the fully qualified Firebase Analytics class name, and
        // InitRequestFactory takes it.
        registry.registerService(ServiceKey("", ClassPresenceCheck::class), LazyProvider.of {
            ClassPresenceCheckImpl("com.google.firebase.analytics.FirebaseAnalytics")
        })
        // AdEventLogger is shared by InitRequestFactory and AdLoggerSink.
        registry.registerService(ServiceKey("", AdEventLogger::class), LazyProvider.of {
            AdEventLoggerImpl(registry.getService(ServiceKey("", TypedWriterHolder::class)))
        })
        // CleanupScheduler feeds AdReport.
        registry.registerService(ServiceKey("", CleanupScheduler::class), LazyProvider.of {
            CleanupScheduler(
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class)),
                registry.getService(ServiceKey("", InitState::class))
            )
        })
        // AssetPreloader is shared by TokenProvider and AdViewerFactory.
        registry.registerService(ServiceKey("", AssetPreloader::class), LazyProvider.of {
            AssetPreloader(
                registry.getService(ServiceKey("", AssetDirectory::class)),
                registry.getService(ServiceKey("default_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // AdSizeSource is shared by AppEnvironment and AdInstanceFactory.
        registry.registerService(ServiceKey("", AdSizeSource::class), LazyProvider.of {
            AdSizeSource(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", TypedWriterHolder::class))
            )
        })
        // InstallerSource is shared by InstallInfoSource and RequestContextBuilder.
        registry.registerService(ServiceKey("", InstallerSource::class), LazyProvider.of {
            InstallerSource(registry.getService(ServiceKey("", AppContext::class)))
        })
        // SharedPrefsStore is read only by InitState, so it must not depend on InitState.
        registry.registerService(ServiceKey("", SharedPrefsStore::class), LazyProvider.of {
            SharedPrefsStore(registry.getService(ServiceKey("", AppContext::class)))
        })
        // InstallReferrerSource is given init_scope and feeds DeviceInfoBuilder.
        registry.registerService(ServiceKey("", InstallReferrerSource::class), LazyProvider.of {
            InstallReferrerSourceImpl(
                registry.getService(ServiceKey("", AppContext::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("init_scope", CoroutineScope::class))
            )
        })
        // AppSetIdSource feeds DeviceInfoBuilder.
        registry.registerService(ServiceKey("", AppSetIdSource::class), LazyProvider.of {
            AppSetIdSourceImpl(registry.getService(ServiceKey("", AppContext::class)))
        })
        // ModuleLoader feeds DeviceInfoBuilder.
        registry.registerService(ServiceKey("", ModuleLoader::class), LazyProvider.of {
            ModuleLoaderImpl(
                registry.getService(ServiceKey("", InitCompletionTracker::class)),
                registry.getService(ServiceKey("", MetricsSender::class)),
                registry.getService(ServiceKey("io_dispatcher", TaskDispatcher::class)),
                registry.getService(ServiceKey("", ModuleCheck::class))
            )
        })
        // WebDebugSettings takes nothing and feeds SdkStateManager.
        registry.registerService(ServiceKey("", WebDebugSettings::class), LazyProvider.of { WebDebugSettings() })
        // TypedWriterHolder needs InitState and ConfigurationParser, so every entry that takes it
        // also depends on InitState.
        registry.registerService(ServiceKey("", TypedWriterHolder::class), LazyProvider.of {
            TypedWriterHolderImpl(
                registry.getService(ServiceKey("", InitState::class)),
                registry.getService(ServiceKey("", ConfigurationParser::class))
            )
        })
        // TransactionTimer takes nothing and feeds TransactionHandler.
        registry.registerService(ServiceKey("", TransactionTimer::class), LazyProvider.of { TransactionTimer() })
        // ConfigValueSource feeds DeviceProfileSource.
        registry.registerService(ServiceKey("", ConfigValueSource::class), LazyProvider.of {
            ConfigValueSourceImpl(registry.getService(ServiceKey("", AppContext::class)))
        })
        // AdFormatMapper takes nothing and feeds SdkStateManager.
        registry.registerService(ServiceKey("", AdFormatMapper::class), LazyProvider.of { AdFormatMapperImpl() })
        // RetryPolicy is a FactoryProvider entry over InitState, and RequestSender takes it.
        registry.registerService(ServiceKey("", RetryPolicy::class), FactoryProvider.of {
            RetryPolicyImpl(registry.getService(ServiceKey("", InitState::class)))
        })
    }

}
