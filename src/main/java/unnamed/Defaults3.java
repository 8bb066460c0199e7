/*
 * Holds one shared ContextualResolver built from five empty resolver values and a false flag; the
 * field is final and the getter returns it as is, so every caller gets the same instance.
 */
package unnamed;

public final class Defaults3 {

    public static final ContextualResolver defaultConfig = new ContextualResolverImpl(
            ResolverValues.emptyValue(),
            ResolverValues.emptyValue(),
            ResolverValues.emptyValue(),
            ResolverValues.emptyValue(),
            ResolverValues.emptyValue(),
            false);

    public static final ContextualResolver getDefaultConfig() {
        return defaultConfig;
    }
}
