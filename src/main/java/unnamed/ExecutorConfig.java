package unnamed;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Holds an executor pool, built from explicit settings or from defaults.
 */
public final class ExecutorConfig {
  public final ExecutorPool executor;

  /**
   * Returns the configured pool.
   *
   * @return configured pool
   */
  public final ExecutorPool getExecutor() {
    return executor;
  }

  /**
   * Creates a configuration with the specified pool.
   *
   * @param executor the pool to use
   * @throws NullPointerException if executor is null
   */
  public ExecutorConfig(ExecutorPool executor) {
    // Fails at construction, so getExecutor never returns null.
    Objects.requireNonNull(executor, "executor cannot be null");
    this.executor = executor;
  }

  /**
   * Creates a configuration with default values: a size of 5 and a keep alive time of 5 minutes.
   */
  public ExecutorConfig() {
    this(5, 5L, TimeUnit.MINUTES);
  }

  /**
   * Creates a configuration with explicit parameters.
   *
   * @param corePoolSize pool size
   * @param keepAliveTime idle timeout
   * @param timeUnit time unit for keep alive time
   * @throws NullPointerException if timeUnit is null
   */
  public ExecutorConfig(int corePoolSize, long keepAliveTime, TimeUnit timeUnit) {
    // The null check on timeUnit runs while arguments are evaluated, so a null unit fails before
    // any pool is built. Every pool built this way uses DEFAULT_POLICY.
    this(new ExecutorPool(
        ExecutorPolicy.DEFAULT_POLICY,
        corePoolSize,
        keepAliveTime,
        Objects.requireNonNull(timeUnit, "timeUnit cannot be null")
    ));
  }
}
