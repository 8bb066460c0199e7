package unnamed;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders Pair entries by their Integer first value, the drawing level.
 */
public final class LevelComparator<T>
        implements Comparator {


    @Override
    public final int compare(final Object a, final Object b) {
        return ComparisonsKt.compareValues(((Pair<Integer, ? extends ChartDrawable2>) a).getFirst(), ((Pair<Integer, ? extends ChartDrawable2>) b).getFirst());
    }

}
