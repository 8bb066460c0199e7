/*
 * Keeps a process-wide ProviderRegistry. A factory set through setFactory takes precedence;
 * otherwise getFactory lazily creates one DefaultProvider per current class loader and keeps it in
 * a WeakHashMap keyed by loader. Both static methods are synchronized on the class, which guards
 * the shared field and map. Subclasses implement createEngine, and createEngineWith ignores its
 * source and delegates to createEngine.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ProviderRegistry {

    public static Map<ClassLoader, ProviderRegistry> loaders = new WeakHashMap<>();

    public static ProviderRegistry factory;

    public abstract DataExporter createEngine(String arg0);

    public DataExporter createEngineWith(String arg0, NamedSource2 entroSource) {
        return createEngine(arg0);
    }

    public static synchronized void setFactory(ProviderRegistry fac) {
        SecurityManager security = System.getSecurityManager();
        if (security != null) {
            try {
                // If the security manager refuses, the call still succeeds when this class and the
                // factory share a class loader that has a parent.
                security.checkSetFactory();
            } catch (SecurityException se) {
                ClassLoader cl = ProviderRegistry.class.getClassLoader();

                // Allow only if this class and the factory share the same
                // class loader, and that loader is not a root loader.
                if ((cl == null) || (cl.getParent() == null) ||
                        cl != fac.getClass().getClassLoader()) {
                    throw se;
                }
            }
        }

        // Drops the registry cached for the current loader. If fac is null and accepted,
        // getFactory then creates a fresh DefaultProvider there.
        loaders.remove(ClassLoaders.current());

        ProviderRegistry.factory = fac;
    }

    public static synchronized ProviderRegistry getFactory() {

        if (factory != null) {
            return factory;
        }

        ClassLoader ldr = ClassLoaders.current();
        ProviderRegistry registry = loaders.get(ldr);

        if (registry == null) {
            registry = new DefaultProvider();
            loaders.put(ldr, registry);
        }
        return registry;
    }
}
