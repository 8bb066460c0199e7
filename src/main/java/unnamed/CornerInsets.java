/*
 * Turns window insets into density-independent key/value pairs for the rounded corners and display
 * cutouts. Corner radii are read in a fixed order that lines up with the names list, scaled from
 * px to dp, and zipped with those names into "corner-radius-<name>" pairs. Cutout rectangles are
 * scaled into [x, y, width, height] lists. indexedBoundsPairs can then flatten such lists into
 * numbered pairs. A null insets or cutout object yields zero radii or no bounds rather than an
 * error.
 */
package unnamed;

import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CornerInsets {

    public static final List<String> cornerNames
            = CollectionsKt.listOf(new String[]{"top-left", "top-right", "bottom-left", "bottom-right"});

    /**
     * Эти значения - уже в `dp` единицах
     */
    public static final List<kotlin.Pair<String, Integer>> cornerRadiiFromInsets(WindowInsets _this, float density) {
        // Android's corner constants are 0 top-left, 1 top-right, 2 bottom-right and 3
        // bottom-left, so visiting 0, 1, 3, 2 matches the order of cornerNames.
        Iterable radii = CollectionsKt.listOf(new Integer[]{0, 1, 3, 2});
        Collection radiiList = new ArrayList(CollectionSizes.collectionSizeOrDefault(radii, 10));
        Iterator cornerIterator = radii.iterator();

        while (cornerIterator.hasNext()) {
            int corner = ((Number) cornerIterator.next()).intValue();
            int radius;
            // Null insets, or a corner the display does not report, both count as radius 0, so all
            // four entries are always produced.
            if (_this != null) {
                RoundedCorner cornerObj = _this.getRoundedCorner(corner);
                radius = cornerObj != null ? cornerObj.getRadius() : 0;
            } else {
                radius = 0;
            }

            // Rounds up, so a nonzero radius never shrinks to 0 dp; for example, 100 px at density
            // 2.75 gives 36.36, stored as 37.
            radiiList.add((int) (float) Math.ceil(radius / density));
        }
        return namedCornerRadii((List) radiiList);
    }

    /**
     * Delegates to namedCornerRadii.
     */
    public static final List cornerRadiusPairs(List encoded) {
        return namedCornerRadii(encoded);
    }

    public static final List getCornerNames() {
        return cornerNames;
    }

    public static final List<kotlin.Pair<String, Integer>> namedCornerRadii(List<Integer> radiiList) {
        Iterable names = cornerNames;

        Iterator nameIterator = names.iterator();
        Iterator<Integer> radiusIterator = radiiList.iterator();
        // Pairing stops at the shorter list, so extra radii are dropped and fewer than four radii
        // give fewer pairs.
        Collection result = new ArrayList(Math.min(CollectionSizes.collectionSizeOrDefault(names, 10), CollectionSizes.collectionSizeOrDefault(radiiList, 10)));
        while (nameIterator.hasNext() && radiusIterator.hasNext()) {
            String name = (String) nameIterator.next();
            int radius = ((Number) radiusIterator.next()).intValue();
            result.add(Pairs.pairOf("corner-radius-" + name, Integer.valueOf(radius)));
        }
        return (List<kotlin.Pair<String, Integer>>) result;
    }

    /**
     * bounds are in `dp` units, not `px`
     */
    public static final List<List<Integer>> cutoutBounds(DisplayCutout _this, float density) {
        // A null cutout, or a null rectangle list, is treated as an empty list, giving an empty
        // result.
        Iterable cutouts = _this != null ? _this.getBoundingRects() : null;
        if (cutouts == null) {
            cutouts = CollectionsKt.emptyList();
        }

        Collection collection = new ArrayList(CollectionSizes.collectionSizeOrDefault(cutouts, 10));
        Iterator rectIterator = cutouts.iterator();

        while (rectIterator.hasNext()) {
            Rect rectangle = (Rect) rectIterator.next();
            collection.add(toScaledRect(rectangle.left, rectangle.top, rectangle.right, rectangle.bottom, density));
        }
        return (List) collection;
    }

    public static final List<Integer> toScaledRect(int left, int top, int right, int bottom, float density) {
        // Left and top round down while right and bottom round up, so the scaled box always covers
        // the original; for example, left 5 and right 106 at density 2 give 2 and 53.
        int scaledLeft = (int) (float) Math.floor((float) left / density);
        int scaledTop = (int) (float) Math.floor((float) top / density);
        int scaledRight = (int) (float) Math.ceil((float) right / density);
        int scaledBottom = (int) (float) Math.ceil((float) bottom / density);
        // Returns x, y, width and height, not right and bottom; the example above gives a width of
        // 53 - 2 = 51.
        return CollectionsKt.listOf(new Integer[]{scaledLeft, scaledTop, scaledRight - scaledLeft, scaledBottom - scaledTop});
    }

    /**
     * Flattens each bounds list into pairs keyed "prefix-index-x", "prefix-index-y", "prefix-index-width"
     * and "prefix-index-height".
     */
    public static final List<kotlin.Pair<String, Integer>> indexedBoundsPairs(String prefix, List<? extends List<Integer>> boundsList) {
        Collection result = new ArrayList();
        Iterator<? extends List<Integer>> boundsIterator = boundsList.iterator();
        int index = 0;
        while (boundsIterator.hasNext()) {
            List<Integer> bounds = boundsIterator.next();
            int nextIndex = index + 1;
            // The index only goes negative after wrapping past Integer.MAX_VALUE, and in that case
            // this call throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Iterable names = CollectionsKt.listOf(new String[]{"x", "y", "width", "height"});
            Iterator nameIterator = names.iterator();
            Iterator valueIterator = bounds.iterator();
            Collection destination = new ArrayList(Math.min(CollectionSizes.collectionSizeOrDefault(names, 10), CollectionSizes.collectionSizeOrDefault(bounds, 10)));
            while (nameIterator.hasNext() && valueIterator.hasNext()) {
                String name = (String) nameIterator.next();
                int value = ((Number) valueIterator.next()).intValue();
                // The index starts at 0; for example, with prefix "cutout", the second bounds [2,
                // 0, 51, 10] give "cutout-1-x"=2 through "cutout-1-height"=10.
                destination.add(Pairs.pairOf(prefix + "-" + index + "-" + name, Integer.valueOf(value)));
            }
            CollectionAdditions.addAll(result, destination);
            index = nextIndex;
        }
        return (List<kotlin.Pair<String, Integer>>) result;
    }
}
