package unnamed;

/**
 * Resolves a V from a T reader for the given array type.
 */
public interface ValueResolver<T, V> {
    V resolve(T reader, ObjectArrayType<?> type);
}
