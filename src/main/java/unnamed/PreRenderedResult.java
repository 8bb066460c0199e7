/*
 * Holds a list of character ranges paired with paragraph segments. It can count the image marks
 * across those segments. Equality, hashing and the string form depend only on the list, and a
 * cached count can be kept alongside it.
 */
package unnamed;

import java.util.Iterator;
import kotlin.ranges.IntRange;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PreRenderedResult {
    public final List<kotlin.Pair<IntRange, ParagraphSegment>> items;
    /**
     * cachedCount is a plain settable slot. This class never fills it itself, and it takes no part
     * in equals, hashCode or toString.
     */
    public Integer cachedCount;

    public final void setCachedCount(Integer value) {
        cachedCount = value;
    }

    public final Integer getCachedCount() {
        return cachedCount;
    }

    /**
     * Two results with equal item lists are equal even when their cachedCount values differ.
     */
    public boolean equals(Object init) {
        if (this != init) {
            if (init instanceof PreRenderedResult) {
                PreRenderedResult other = (PreRenderedResult) init;
                if (Objects2.equal(items, other.items)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return items.hashCode();
    }

    public String toString() {
        return "PreRenderedResult(list=" + items + ")";
    }

    public PreRenderedResult(List<kotlin.Pair<IntRange, ParagraphSegment>> items) {
        super();
        this.items = items;
    }

    /**
     * Counts the marks of all items whose mark is an image.
     */
    public final int countItems() {
        // Each segment's marks are counted separately and then summed. For example, marks [image,
        // text] and [image, image] give 1 + 2 = 3.
        Iterator<kotlin.Pair<IntRange, ParagraphSegment>> iterator = items.iterator();
        int sum = 0;
        while (iterator.hasNext()) {
            List<ParagraphMark<?>> marks = iterator.next().getSecond().getMarks();
            int count;
            if (marks != null && marks.isEmpty()) {
                count = 0;
            } else {
                count = 0;
                for (ParagraphMark<?> item : marks) {
                    // The pre-increment check makes the count overflow past Integer.MAX_VALUE
                    // throw rather than wrap to a negative value.
                    if (item.data() instanceof ImageMark && ++count < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }

            sum += count;
        }

        return sum;
    }

    public final List<kotlin.Pair<IntRange, ParagraphSegment>> getItems() {
        return items;
    }
}
