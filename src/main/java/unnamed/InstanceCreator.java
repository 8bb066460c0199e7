package unnamed;

import java.lang.reflect.Type;

/**
 * Creates a single instance of a specific type.
 */
public interface InstanceCreator<T extends Object> {
    /**
     * creates an instance of specific type
     * @param type type of instance to create
     * @return instance of the type
     */
    T createInstance(Type type);
}
