package unnamed;

import java.util.Objects;

/**
 * {@link ImmutableListBase} backed by the first {@code size} elements of an array.
 */
@SuppressWarnings("serial") // uses writeReplace, not default serialization
public class ArrayImmutableList<E> extends ImmutableListBase<E> {
    /**
     * A shared empty instance over a zero-length array.
     */
    public static final ImmutableListBase<Object> EMPTY = new ArrayImmutableList<>(new Object[]{}, 0);

    public final transient Object[] elements;
    public final transient int size;

    /**
     * The array is kept as given, not copied. It must hold at least size elements, and only the
     * first size are visible.
     */
    public ArrayImmutableList(Object[] array, int size) {
        this.elements = array;
        this.size = size;
    }

    @Override
    public int arrayStart() {
        return 0;
    }

    @Override
    public int copyInto(Object[] dst, int offset) {
        // Copies exactly size elements and returns the next free offset. For example, size 3 at
        // offset 2 returns 5.
        System.arraycopy(elements, 0, dst, offset, size);
        return offset + size;
    }

    @Override
    public E get(int i) {
        Checks4.checkIndex(i, size);
        // A null slot within range throws NullPointerException.
        return (E) Objects.requireNonNull(elements[i]);
    }

    @Override
    public Object[] backingArray() {
        return elements;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public int arrayEnd() {
        return size;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
