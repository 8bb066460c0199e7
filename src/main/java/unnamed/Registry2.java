/*
 * Abstract typed provider declaring factories for a named query, its KClass source and value
 * nodes.
 */
package unnamed;

import kotlin.reflect.KClass;

public abstract class Registry2<T> implements TypedProvider<T> {
    public abstract Service2<T> createQuery(Scope2 scope, String name);

    public abstract KClass<T> createSource();

    public abstract Provider2<T> createNode(Result result, T value);
}
