/*
 * Sort option that supplies a comparator and builds its own label: formatLabel joins the text
 * derived from getWidth with a sort or reverse-sort icon and the given order.
 */
package unnamed;

import java.util.Comparator;

public interface Formattable<T> {
    int getWidth();

    Comparator<T> comparatorFor(boolean reverse, T key);

    default CharSequence formatLabel(int order, boolean reverse) {
        int lowerRes = reverse ? DrawableIds2.ic_sort_reverse : DrawableIds2.ic_sort;
        String spaceStr = StringFormatUtil.getString(getWidth());
        return IntentUtilsKt.buildIconTextDefault(spaceStr, lowerRes, order, 0, 4, null);
    }

}
