package unnamed;

import java.util.Comparator;

/**
 * Orders EntryPair entries by their Integer first value, the drawing level.
 */
public final class LevelComparator<T>
        implements Comparator {


    @Override
    public final int compare(final Object a, final Object b) {
        return Comparisons.compare((Integer) ((EntryPair<Integer, ? extends ChartDrawable2>) a).getFirst(), (Integer) ((EntryPair<Integer, ? extends ChartDrawable2>) b).getFirst());
    }

}
