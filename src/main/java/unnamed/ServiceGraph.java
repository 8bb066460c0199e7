/*
 * Wires a chain of providers from a context and exposes the final ClientResult. Each provider
 * after the first is wrapped by ProviderCache.provider, and getResult casts whatever the result
 * provider supplies.
 */
package unnamed;

public final class ServiceGraph implements Client {
   public final ServiceGraph SELF = this;
   public final ObjectSupplier baseProvider;
   public final ObjectSupplier cacheProvider;
   public final ObjectSupplier repositoryProvider;
   public final ObjectSupplier fetcherProvider;
   public final ObjectSupplier pipelineProvider;
   public final ObjectSupplier resultProvider;

   @Override
   public final ClientResult getResult() {
      return (ClientResult) this.resultProvider.get();
   }

   public ServiceGraph(ContextHolder6 context, ServiceConfig config) {
      // These assignments must keep their order, because each factory is handed providers that are
      // assigned on the lines above it.
      this.baseProvider = new ContextHolder3(context);
      this.cacheProvider = ProviderCache.provider(new ContextBoundFactory(this.baseProvider));
      this.repositoryProvider = ProviderCache.provider(new RepositoryFactory(this.baseProvider, this.cacheProvider));
      this.fetcherProvider = ProviderCache.provider(new FetcherFactory(this.baseProvider));
      this.pipelineProvider = ProviderCache.provider(new PipelineFactory(this.repositoryProvider, this.fetcherProvider, this.baseProvider));
      this.resultProvider = ProviderCache.provider(new ValidatingSupplier(this.pipelineProvider));
   }
}
