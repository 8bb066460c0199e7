/*
 * Abstract base for iterators over T that adds no members of its own.
 */
package unnamed;

import java.util.Iterator;

public abstract class IteratorBase<F, T> implements Iterator<T> {
}
