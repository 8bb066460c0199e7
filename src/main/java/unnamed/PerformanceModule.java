/*
 * Builds a PerformanceComponent from a PerfDependencies module. Builder requires the module, and
 * build creates PerformanceComponentImpl, whose constructor wires one provider per dependency from
 * that module. The PerformanceInstance provider is composed from the seven others, and
 * getPerformance reads from it; the constructor runs initialize first, so the provider is set by
 * then.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerformanceModule {

    public static Builder builder() {
        return new Builder();
    }

    public static final class PerformanceComponentImpl implements PerformanceComponent {
        public final PerformanceComponentImpl self = this;
        public ComponentProvider<SessionManager> sessionManagerProvider;
        public ComponentProvider<ConfigStore> traceConfigProvider;
        public ComponentProvider<Provider8<TraceState>> eventsProvider;
        public ComponentProvider<PerformanceInstance> performanceProvider;
        public ComponentProvider<AppInstance> configResolverProvider;
        public ComponentProvider<Provider8<AppState2>> networkEventsProvider;
        public ComponentProvider<RemoteConfigManager> remoteConfigProvider;
        public ComponentProvider<PerfConfig> analyticsProvider;
        public PerformanceComponentImpl(PerfDependencies perfModule) {

            initialize(perfModule);
        }

        @Override
        public PerformanceInstance getPerformance() {
            return (PerformanceInstance)this.performanceProvider.get();
        }

        public final void initialize(PerfDependencies perfModule) {
            this.configResolverProvider = SourceSupplier.of(perfModule);
            this.networkEventsProvider = NetworkEventsProvider.of(perfModule);
            this.traceConfigProvider = SessionProvider2.of(perfModule);
            this.eventsProvider = TaskSupplier.of(perfModule);
            this.remoteConfigProvider = RemoteConfigProvider.of(perfModule);
            this.analyticsProvider = PerfConfigProvider.of(perfModule);
            // The session manager provider is stored in its field and also kept as a
            // SessionManagerSource for the call below.
            SessionManagerSource sessionManagerSource = (SessionManagerSource) (this.sessionManagerProvider = SessionManagerSource.of(perfModule));
            // All seven providers are read at this point, so each must be assigned above it;
            // moving an assignment below this line would pass null.
            this.performanceProvider = ProviderFactory.provider(PerfTracerProvider.create(this.configResolverProvider, this.networkEventsProvider, this.traceConfigProvider, this.eventsProvider, this.remoteConfigProvider, this.analyticsProvider, sessionManagerSource));
        }

    }

    public static final class Builder {

        public PerfDependencies module;

        public Builder() {}

        public Builder setModule(PerfDependencies perfModule) {
            // Rejects a null module immediately instead of at build time.
            this.module = Preconditions7.requireNonNullValue(perfModule);
            return this;
        }

        public PerformanceComponent build() {
            // Fails when setModule was never called, naming PerfDependencies in the check.
            Preconditions7.requireSet(this.module, PerfDependencies.class);
            return new PerformanceComponentImpl(this.module);
        }

    }
}
