/*
 * Source of a ConfigurationDispatcher, exposed through a single getter.
 */
package unnamed;

public interface ConfigDispatcherProvider {
  ConfigurationDispatcher getConfigDispatcher();
}
