package unnamed;

import android.view.View;

/**
 * Where a popup sits against its anchor, which decides the arrow its bubble draws: TOP (above the
 * anchor, the arrow pointing down from its bottom edge), BOTTOM, START or END.
 */
public enum ArrowSide {
    START,
    TOP,
    END,
    BOTTOM;

    public static final Companion Companion = new Companion();

    public boolean isVertical() {
        return this == TOP || this == BOTTOM;
    }

    /** START and END mirror in a right-to-left layout. */
    public boolean isFlipped() {
        return !isVertical();
    }

    public ArrowSide opposite() {
        switch (this) {
            case START:
                return END;
            case TOP:
                return BOTTOM;
            case END:
                return START;
            default:
                return TOP;
        }
    }

    /**
     * Pads the view's edge on this side by size so that its content clears the arrow drawn there;
     * with addToPadding the size comes on top of the edge's present padding.
     */
    public void attach(View view, int size, boolean addToPadding) {
        int start = view.getPaddingStart();
        int top = view.getPaddingTop();
        int end = view.getPaddingEnd();
        int bottom = view.getPaddingBottom();
        switch (this) {
            case START:
                start = addToPadding ? start + size : size;
                break;
            case TOP:
                top = addToPadding ? top + size : size;
                break;
            case END:
                end = addToPadding ? end + size : size;
                break;
            default:
                bottom = addToPadding ? bottom + size : size;
                break;
        }
        view.setPaddingRelative(start, top, end, bottom);
    }

    // Bit 2 of the mask means addToPadding was not passed: it is false then.
    public static void attachWithDefaults(ArrowSide side, View view, int size, boolean addToPadding, int mask, Object marker) {
        side.attach(view, size, (mask & 4) != 0 ? false : addToPadding);
    }

    public static final class Companion {
        /**
         * From the placer's alignments: a popup before or after the anchor vertically is TOP or
         * BOTTOM; otherwise one before or after it horizontally is START or END; any other
         * placement overlaps the anchor and counts as TOP.
         */
        public ArrowSide fromPlacement(ViewPlacer placer) {
            Alignment vertical = placer.getVerticalAlign().toAlignment();
            if (vertical == Alignment.START) {
                return TOP;
            }
            if (vertical == Alignment.END) {
                return BOTTOM;
            }
            Alignment horizontal = placer.getHorizontalAlign().toAlignment();
            if (horizontal == Alignment.START) {
                return START;
            }
            if (horizontal == Alignment.END) {
                return END;
            }
            return TOP;
        }
    }
}
