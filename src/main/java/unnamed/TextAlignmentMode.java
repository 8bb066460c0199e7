package unnamed;

import core.writer.R;

/** How the editor aligns its text; AUTO follows the text's own direction. */
public enum TextAlignmentMode {
    AUTO(R.string.align_auto),
    CENTER(R.string.align_center),
    LEFT(R.string.align_left),
    RIGHT(R.string.align_right);

    private final int label;

    TextAlignmentMode(int label) {
        this.label = label;
    }

    /** The mode's name on the alignment panel and its menu. */
    public int getLabel() {
        return label;
    }
}
