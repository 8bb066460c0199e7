package unnamed;

/**
 * Mutable holder for one ConverterType of any type argument; it starts as null.
 */
public final class TargetHolder implements ParameterizedElement {
 public ConverterType<?> target;
}
