/*
 * Contract for factories that build a FactoryInstance from a list of factories and expose a
 * priority and an optional alias.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface ReflectiveFactory {
    FactoryInstance createInstance(List<? extends ReflectiveFactory> factories)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

    /**
     * Returns null unless an implementer overrides it.
     */
    default String getAlias() {
        return null;
    }

    int getPriority();
}
