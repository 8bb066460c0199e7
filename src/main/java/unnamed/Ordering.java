package unnamed;

import java.util.Comparator;

/**
 * Comparator base whose factories reuse or wrap comparators and chain a mapping step before
 * comparing.
 */
public abstract class Ordering<T> implements Comparator<T> {
    public static <T> Ordering<T> from(Comparator<T> comparator) {
        // An existing Ordering is returned as is instead of being wrapped a second time.
        return comparator instanceof Ordering
                ? (Ordering<T>) comparator
                : new SerializableComparator<>(comparator);
    }

    public static <C extends Comparable> Ordering<C> natural() {
        return (Ordering<C>) (Ordering) NaturalOrder.INSTANCE;
    }

    @Override
    public abstract int compare(T input1, T input2);

    public <F> Ordering<F> onResultOf(Mapper5<F, ? extends T> function) {
        return new MappedOrdering<>(function, this);
    }
}
