/*
 * Supplies the config provider held by a PerfDependencies instance, passing it through
 * ProvisionChecks on each request.
 */
package unnamed;

public final class SourceSupplier implements InstanceProvider {
    public final PerfDependencies source;

    public static SourceSupplier of(PerfDependencies dependencies) {
        return new SourceSupplier(dependencies);
    }

    public SourceSupplier(PerfDependencies dependencies) {
        this.source = dependencies;
    }

    public static ProvidedValue resolve(PerfDependencies dependencies) {
        return ProvisionChecks.requireNonNullProvision(dependencies.getConfigProvider());
    }

    @Override
    public ProvidedValue get() {
        // Resolves again on every call; nothing is cached.
        return resolve(source);
    }
}
