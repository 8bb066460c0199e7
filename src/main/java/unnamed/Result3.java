package unnamed;

/**
 * Marker type with no members; R is not used by the interface itself.
 */
public interface Result3<R> {
}
