/*
 * Factory whose static provider comes from ProviderHelper.loadOrDefault, given a fresh instance
 * and a class name. newBuilder returns one shared builder for every scope name, and that builder's
 * build delegates to ResolverFactory.create.
 */
package unnamed;

public class ExtendedMeterProvider implements SourceFactory {
   public static final SourceFactory provider = ProviderHelper.loadOrDefault(new ExtendedMeterProvider(), "io.opentelemetry.api.incubator.metrics.ExtendedDefaultMeterProvider");
   public static final BuildSource defaultBuilder = new DefaultMeterProviderBuilder();

   public static SourceFactory getProvider() {
      return provider;
   }

   @Override
   public BuildSource newBuilder(String instrumentationScopeName) {
      return defaultBuilder;
   }

   public static class DefaultMeterProviderBuilder implements BuildSource {
      @Override
      public Resolver build() {
         return ResolverFactory.create();
      }
   }
}
