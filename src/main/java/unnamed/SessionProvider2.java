/*
 * Provider that resolves the ConfigStore from PerfDependencies on every get call, passing the
 * session provider through requireNonNullProvision rather than caching it.
 */
package unnamed;

public final class SessionProvider2 implements InstanceProvider {
    public final PerfDependencies source;

    public SessionProvider2(PerfDependencies source) {
        this.source = source;
    }

    public static SessionProvider2 of(PerfDependencies dependencies) {
        return new SessionProvider2(dependencies);
    }

    public static ConfigStore resolve(PerfDependencies dependencies) {
        return Preconditions7.requireNonNullProvision(dependencies.getSessionProvider());
    }

    @Override
    public ConfigStore get() {
        return resolve(this.source);
    }
}
