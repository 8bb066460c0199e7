/*
 * Instantiates a service provider class reflectively through its public no-argument constructor,
 * after checking it against the service type.
 */
package unnamed;

import java.util.ServiceConfigurationError;

public final class ServiceProviders {
    public static <T> T newProviderInstance(final Class<?> providerClass, final Class<T> serviceClass) {
        try {
            return providerClass.asSubclass(serviceClass)
                    .getConstructor(new Class[0])
                    .newInstance();
        } catch (Exception e) {
            // Any failure, including a class of the wrong type, surfaces as a
            // ServiceConfigurationError with the cause attached.
            throw new ServiceConfigurationError("Provider " + providerClass.getName() + " could not be instantiated.", e);
        }
    }
}
