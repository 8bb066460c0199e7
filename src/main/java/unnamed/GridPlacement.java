/*
 * Passes an anchor and three offsets straight to AlphaSpan. The second constructor fills in -1 for
 * omitted offsets, chosen by bits in mask.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GridPlacement extends AlphaSpan implements CounterController {

    public GridPlacement(ParagraphMark anchor, int offset, int scrollOffset, int itemOffset) {
        super(anchor, offset, scrollOffset, itemOffset);
    }

    public GridPlacement(ParagraphMark anchor, int offset, int scrollOffset, int itemOffset, int mask, DefaultConstructorMarker marker) {
        // Bit 4 replaces scrollOffset and bit 8 replaces itemOffset. For example, mask 12 sets
        // both to -1, and mask 4 resets only scrollOffset.
        this(anchor, offset, (mask & 4) != 0 ? -1 : scrollOffset, (mask & 8) != 0 ? -1 : itemOffset);
    }
}
