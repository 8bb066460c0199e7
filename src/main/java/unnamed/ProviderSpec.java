/*
 * Describes a provider by its Kotlin type, a priority that defaults to 0, and a factory for async
 * producers.
 */
package unnamed;

import kotlin.reflect.KClass;

public interface ProviderSpec<T> {
  KClass<T> type();

  default int priority() {
    return 0;
  }

  AsyncProducer.Factory<T> getFactory();
}
