/*
 * Groups the four providers it was built with and gives access to Firebase Performance's global
 * config and session objects. The provider getters return the stored fields, while the remote
 * config, perf config and session getters fetch a singleton on every call and keep nothing.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public class PerfDependencies {
    public final c54 configProvider;
    public final ConfigStore sessionProvider;
    public final Provider8<AppState2> lifecycleSupplier;
    public final Provider8<TraceState> traceSupplier;

    public PerfDependencies(c54 configProvider, ConfigStore sessionProvider, Provider8<AppState2> lifecycleSupplier, Provider8<TraceState> traceSupplier) {
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.lifecycleSupplier = lifecycleSupplier;
        this.traceSupplier = traceSupplier;
    }

    public Provider8<AppState2> getLifecycleSupplier() {
        return this.lifecycleSupplier;
    }

    /**
     * The instance is not stored, so each call goes back to RemoteConfigManager.getInstance().
     */
    public RemoteConfigManager getRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    public PerfConfig getPerfConfig() {
        return PerfConfig.getInstance();
    }

    public SessionManager getSessionManager() {
        return SessionManager.getInstance();
    }

    public c54 getConfigProvider() {
        return this.configProvider;
    }

    public Provider8<TraceState> getTraceSupplier() {
        return this.traceSupplier;
    }

    public ConfigStore getSessionProvider() {
        return this.sessionProvider;
    }
}
