/*
 * Reflective view of a function with result type R: its parameters, return type, type parameters,
 * visibility and modifiers, and calls by argument list or by argument map.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectiveFunction<R>
extends Annotated {
    public List<Object> getParameters();

    public TypeInfo getReturnType();

    public List<Object> getTypeParameters();

    public Visibility getVisibility();

    public boolean isAbstract();

    public boolean isFinal();

    public boolean isOpen();

    public boolean isSuspend();

    public R call(Object ... args);

    public R callBy(Map<Object, ? extends Object> args);
}
