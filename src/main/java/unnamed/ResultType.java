package unnamed;

/**
 * Marker type for a result of type R. It declares no members.
 */
public interface ResultType<R> {}
