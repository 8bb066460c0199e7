package unnamed;

/**
 * Empty generic interface that only carries the type parameter C.
 */
public interface TypeToken2<C> {
}
