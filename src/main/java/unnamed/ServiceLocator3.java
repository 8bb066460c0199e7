/*
 * Looks up a Schema for a given class type.
 */
package unnamed;

public interface ServiceLocator3 {
  <T> Schema<T> getService(Class<T> cls);
}
