package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * Factory that builds a new PerfSession on each get call from seven injected providers: the
 * Firebase app, component providers for app and trace state, a config store, Firebase
 * Performance's RemoteConfigManager and SessionManager, and a PerfConfig. create mirrors the
 * constructor, and createSession builds a session from values already resolved. get resolves every
 * provider in declaration order and then delegates to createSession.
 */
public final class PerfTracerProvider implements Provider {
    public final Provider<FirebaseApp> configProvider;
    public final Provider<ComponentProvider<AppState>> sessionsProvider;
    public final Provider<ConfigStore> settingsProvider;
    public final Provider<ComponentProvider<TraceState>> traceListProvider;
    public final Provider<RemoteConfigManager> remoteConfigProvider;
    public final Provider<PerfConfig> gaugeProvider;
    public final Provider<SessionManager> sessionManagerProvider;

    /**
     * Only stores the seven providers; nothing is resolved until get runs, so construction stays
     * cheap and dependency lookups are deferred.
     */
    public PerfTracerProvider(
            Provider<FirebaseApp> configProvider,
            Provider<ComponentProvider<AppState>> sessionsProvider,
            Provider<ConfigStore> settingsProvider,
            Provider<ComponentProvider<TraceState>> traceListProvider,
            Provider<RemoteConfigManager> remoteConfigProvider,
            Provider<PerfConfig> gaugeProvider,
            Provider<SessionManager> sessionManagerProvider
    ) {
        this.configProvider = configProvider;
        this.sessionsProvider = sessionsProvider;
        this.settingsProvider = settingsProvider;
        this.traceListProvider = traceListProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.gaugeProvider = gaugeProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Static counterpart of the constructor. The providers are stored unchecked, so a null one
     * only surfaces as a failure inside get.
     */
    public static PerfTracerProvider create(
            Provider<FirebaseApp> configProvider,
            Provider<ComponentProvider<AppState>> sessionsProvider,
            Provider<ConfigStore> settingsProvider,
            Provider<ComponentProvider<TraceState>> traceListProvider,
            Provider<RemoteConfigManager> remoteConfigProvider,
            Provider<PerfConfig> gaugeProvider,
            Provider<SessionManager> sessionManagerProvider
    ) {
        return new PerfTracerProvider(
                configProvider,
                sessionsProvider,
                settingsProvider,
                traceListProvider,
                remoteConfigProvider,
                gaugeProvider,
                sessionManagerProvider
        );
    }

    /**
     * Takes already resolved dependencies, so a session can be built without any provider lookups;
     * the argument order must match the PerfSession constructor.
     */
    public static PerfSession createSession(
            FirebaseApp config,
            ComponentProvider<AppState> sessions,
            ConfigStore settings,
            ComponentProvider<TraceState> traceList,
            RemoteConfigManager remoteConfig,
            PerfConfig gauge,
            SessionManager sessionManager
    ) {
        return new PerfSession(
                config,
                sessions,
                settings,
                traceList,
                remoteConfig,
                gauge,
                sessionManager
        );
    }

    /**
     * Every call resolves all seven providers anew and returns a distinct PerfSession, so any
     * sharing depends on how each provider itself scopes its value.
     */
    @Override
    public PerfSession get() {
        return createSession(
                configProvider.get(),
                sessionsProvider.get(),
                settingsProvider.get(),
                traceListProvider.get(),
                remoteConfigProvider.get(),
                gaugeProvider.get(),
                sessionManagerProvider.get()
        );
    }
}
