package unnamed;

import core.writer.R;

/**
 * How a book's structure is laid out on the book screen: FLAT (a list, the default) or GRID. Each
 * has the icon of its page's layout button; copy() is the layout that button switches to.
 */
public enum BookLayoutMode {
    FLAT(R.drawable.ic_sharp_short_text_24),
    GRID(R.drawable.ic_image);

    private final int iconRes;

    BookLayoutMode(int iconRes) {
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final BookLayoutMode copy() {
        return this == FLAT ? GRID : FLAT;
    }
}
