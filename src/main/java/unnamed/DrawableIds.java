/*
 * Holds drawable resource IDs as mutable static ints: one is a fixed number, and the rest are read
 * from the R classes when this class initialises.
 */
package unnamed;

import core.writer.R;

public final class DrawableIds {
    public static int defaultIcon = 2131230920;
    public static int icLogin = R.drawable.ic_login;
    public static int expandIcon = core.writer.R.drawable.ic_find_expand;
    public static int collapseIcon = core.writer.R.drawable.ic_find_collapse;
    public static int listDivider = core.writer.R.drawable.list_divider;
    public static int drawableLowerZ = core.writer.R.drawable.ic_text;
    public static int bookmarkIcon = core.writer.R.drawable.ic_explorer_bookmark;
    public static int explorerNoteIcon = core.writer.R.drawable.ic_explorer_note;
}
