/*
 * Resolves instances through subclass-supplied providers: getInstance returns null when no
 * provider exists, and getAllInstances returns the set provider's result.
 */
package unnamed;

import java.util.Set;

public abstract class ServiceLocatorBase implements ServiceLocator2 {
    @Override
    public <T> T getInstance(Class<T> type) {
        ValueHolder7<T> provider = getProvider(type);
        if (provider == null) {
            return null;
        }
        return (T) provider.get();
    }

    @Override
    public <T> Set<T> getAllInstances(Class<T> type) {
        return (Set) getSetProvider(type).get();
    }
}
