package unnamed;

import core.writer.R;

/**
 * The app's drawable resource ids that the code names by these fields.
 */
public final class Drawables {
    public static final int sheetBackground = R.drawable.sheet_background;
    public static final int timerIcon = R.drawable.timer_icon;
    public static final int todoChecked = R.drawable.todo_checked;
    public static final int todoUnchecked = R.drawable.todo_unchecked;
}
