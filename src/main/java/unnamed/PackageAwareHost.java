/*
 * Supplies a default getPackageComponent that resolves the TextEditHost instance through
 * requireInstance.
 */
package unnamed;

public interface PackageAwareHost extends ContextResolver {
    default TextEditHost getPackageComponent() {
        return this.requireInstance(TextEditHost.class);
    }
}
