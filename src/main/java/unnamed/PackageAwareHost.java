package unnamed;

public interface PackageAwareHost extends ContextResolver {
    /**
     * Resolved through requireInstance on each call. Nothing is cached here.
     */
    default PackageComponent getPackageComponent() {
        return this.requireInstance(PackageComponent.class);
    }
}
