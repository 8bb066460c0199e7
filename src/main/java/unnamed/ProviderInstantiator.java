package unnamed;

import java.util.ServiceConfigurationError;

/** Instantiates service providers. */
public final class ProviderInstantiator {

  /**
   * Instantiate and return a concrete service provider class.
   *
   * @param cls Concrete service provider class.
   * @param serviceClass Service type identifier.
   * @param <T> Expected concrete provider type.
   * @return New service provider instance.
   */
  public static <T> T instantiate(Class<?> cls, Class<T> serviceClass) {
    try {
      // Requires a public no-argument constructor. asSubclass throws ClassCastException if cls is
      // not a serviceClass.
      return cls.asSubclass(serviceClass).getConstructor().newInstance();
    } catch (Exception e) {
      // Any failure, including exceptions from the constructor itself, is wrapped with the cause
      // kept.
      throw new ServiceConfigurationError(
          "Provider " + cls.getName() + " could not be instantiated.", e);
    }
  }
}
