/*
 * Finds service implementations through java.util.ServiceLoader, using the class loader fixed at
 * construction.
 */
package unnamed;

import java.util.ServiceLoader;

public class ServiceComponentLoader implements ComponentLoader {
	public final ClassLoader classLoader;
	
	public ServiceComponentLoader(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}
	
	@Override
	public <T> Iterable<T> load(Class<T> type) {
		// Each call returns a new lazy ServiceLoader; a null loader means the system class loader.
		return ServiceLoader.load(type, classLoader);
	}
	
	@Override
	public String toString() {
		return "ServiceLoaderComponentLoader{classLoader=" + classLoader + "}";
	}
}
