/*
 * Holds one ProviderLookup, chosen at class load by ProviderLoader from this no-op default and a
 * named class. The default resolves every name to DefaultResolver.getInstance().
 */
package unnamed;

public class NoopTracerProvider implements ProviderLookup {

  public static final ProviderLookup provider =
      ProviderLoader.loadProvider(
          new NoopTracerProvider(), "io.opentelemetry.api.incubator.trace.ExtendedDefaultTracerProvider");

  public static ProviderLookup getProvider() {
    return provider;
  }

  @Override
  public Resolver2 get(String ignored) {
    return DefaultResolver.getInstance();
  }
}
