/*
 * Static table of drawable resource ids, mostly read from core.writer.R, covering icons, row and
 * link backgrounds, and pager button art. The fields are not final, so any code may reassign an id
 * at runtime, and later readers see the new value.
 */
package unnamed;

public final class DrawableIds2 {
    /**
     * Unlike the other fields, this one is a literal id rather than a reference into
     * core.writer.R.
     */
    public static int drawableResId = 2131231021;
    public static int unpinIcon = core.writer.R.drawable.ic_unpin;
    public static int editorActionIcon = core.writer.R.drawable.ic_editor_action;
    public static int listItemBackground = core.writer.R.drawable.bg_row;
    public static int drawableLowerB0 = core.writer.R.drawable.ic_image;
    public static int toggleBgStart = core.writer.R.drawable.link_toggle_start;
    public static int toggleBgStop = core.writer.R.drawable.link_toggle_stop;
    public static int copyableBg = core.writer.R.drawable.link_copyable;
    public static int noteShortcutIcon = core.writer.R.drawable.ic_note_shortcut;
    public static int pauseIcon = core.writer.R.drawable.ic_audio_pause;
    public static int playIcon = core.writer.R.drawable.ic_audio_play;
    public static int settingsIcon = core.writer.R.drawable.ic_explorer_settings;
    public static int drawableLowerW0 = core.writer.R.drawable.ic_explorer_web;
    public static int navigationIcon = core.writer.R.drawable.ic_clear;
    /** The chapter row's reorder handle (a placeholder bar). */
    public static int dragHandle = core.writer.R.drawable.ic_drag_handle;
    /** The paywall pager button's icons (IconTextView.setIconPosition) and backgrounds. */
    public static int drawableIconPrimary = core.writer.R.drawable.pager_button_next_icon;
    /**
     * Back-icon counterpart to drawableIconPrimary; the two backgrounds below likewise form a base
     * and alternate pair.
     */
    public static int drawableIconSecondary = core.writer.R.drawable.pager_button_back_icon;
    public static int drawableBackgroundBase = core.writer.R.drawable.pager_button_bg;
    public static int drawableBackgroundAlternate = core.writer.R.drawable.pager_button_bg_alt;
}
