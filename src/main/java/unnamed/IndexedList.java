package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * List whose size and element removal are supplied by subclasses.
 */
public abstract class IndexedList<E> extends AbstractList<E> implements List<E>, kotlin.jvm.internal.markers.KMutableList {

    public abstract int count();

    public abstract E elementAt(int index);

    @Override
    public final E remove(int index) {
        return elementAt(index);
    }

    @Override
    public final int size() {
        return count();
    }
}
