package unnamed;

import android.view.View;

/**
 * The side of its anchor a bubble popup sits on (TOP: above it, the arrow on the bubble's bottom
 * edge pointing down). START and END swap in right-to-left layouts.
 */
public enum ArrowSide {
    START,
    TOP,
    END,
    BOTTOM;

    public static final Companion Companion = new Companion();

    public final boolean isVertical() {
        return this == TOP || this == BOTTOM;
    }

    /** The horizontal sides are the ones a right-to-left layout mirrors. */
    public final boolean isFlipped() {
        return !isVertical();
    }

    public final ArrowSide opposite() {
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
     * Makes room for the arrow: the view's padding on this side (relative to its layout direction)
     * becomes size; the other sides become 0 unless keepOthers is set.
     */
    public final void attach(View view, int size, boolean keepOthers) {
        int start = keepOthers ? view.getPaddingStart() : 0;
        int top = keepOthers ? view.getPaddingTop() : 0;
        int end = keepOthers ? view.getPaddingEnd() : 0;
        int bottom = keepOthers ? view.getPaddingBottom() : 0;
        switch (this) {
            case START:
                start = size;
                break;
            case TOP:
                top = size;
                break;
            case END:
                end = size;
                break;
            default:
                bottom = size;
                break;
        }
        view.setPaddingRelative(start, top, end, bottom);
    }

    // Default-argument bridge for attach(): bit 4 of the mask sets keepOthers to false.
    public static void attachWithDefaults(ArrowSide side, View view, int size, boolean keepOthers, int mask, Object marker) {
        if ((mask & 4) != 0) {
            keepOthers = false;
        }
        side.attach(view, size, keepOthers);
    }

    public static final class Companion {
        /**
         * The side the positioner puts the popup on: above or below the anchor when it aligns
         * outside it vertically, else before or after it horizontally, else above it.
         */
        public final ArrowSide fromPlacement(PopupPositioner positioner) {
            Alignment vertical = positioner.getVerticalAlign().getAlignment();
            if (vertical == Alignment.START) {
                return TOP;
            }
            if (vertical == Alignment.END) {
                return BOTTOM;
            }
            Alignment horizontal = positioner.getHorizontalAlign().getAlignment();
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
