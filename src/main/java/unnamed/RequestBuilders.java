/*
 * Holds a mutable builder for four components: logger, cache factory, network client and retry
 * policy. create fills each with a new default instance through chained setters, each of which
 * returns the same builder. Getters return whatever was last set, including null.
 */
package unnamed;

public interface RequestBuilders {

  class Builder implements RequestBuilders {
    public Logger logger;
    public JobRunner.Factory cache;
    public NetworkClient network;
    public RetryPolicy retry;

    /**
     * Each call constructs new components, so two builders from create share none of them.
     */
    public static final Builder create() {
      return new Builder()
          .setNetwork(new NetworkClient())
          .setCache(new JobRunner.Factory())
          .setRetry(new RetryPolicy())
          .setLogger(new DefaultLogger());
    }

    public Builder setRetry(RetryPolicy retryPolicy) {
      this.retry = retryPolicy;
      return this;
    }

    public RetryPolicy getRetry() {
      return retry;
    }

    public Builder setLogger(Logger logger) {
      this.logger = logger;
      return this;
    }

    public Logger getLogger() {
      return logger;
    }

    public Builder setNetwork(NetworkClient network) {
      this.network = network;
      return this;
    }

    public NetworkClient getNetwork() {
      return network;
    }

    public Builder setCache(JobRunner.Factory factory) {
      this.cache = factory;
      return this;
    }

    public JobRunner.Factory getCache() {
      return cache;
    }
  }
}
