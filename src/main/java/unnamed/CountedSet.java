/*
 * Abstract set whose size() always delegates to the count() each subclass implements.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountedSet<E> extends AbstractSet<E> implements Set<E>, Sized2 {
    @Override
    public final int size() {
        return count();
    }

    abstract public int count();
}
