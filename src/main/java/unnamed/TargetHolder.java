package unnamed;

import kotlin.reflect.KClass;

/**
 * Mutable holder for one KClass of any type argument; it starts as null.
 */
public final class TargetHolder implements ParameterizedElement {
 public KClass<?> target;
}
