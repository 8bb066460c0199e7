package unnamed;

/**
 * Combines MutableLens and ObjectArrayType without adding any members of its own.
 */
public interface ConvertibleMapping<T, V> extends MutableLens<T, V>, ObjectArrayType {
}
