package unnamed;

import java.util.List;

/**
 * A List whose elements are constants of a single enum type E.
 */
public interface EnumList<E extends Enum<E>> extends List<E>, IterableMarker {

}
