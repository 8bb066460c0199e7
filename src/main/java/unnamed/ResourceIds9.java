/*
 * Holds resource ids, mostly drawables, as public static int fields that other code reads by name.
 * The fields are not final, so any caller can reassign one at runtime. Several names alias the
 * same resource, so changing the drawable behind one alias changes every screen that uses either
 * name.
 */
package unnamed;

import core.writer.R;

public final class ResourceIds9 {

    /**
     * The only entry given as a raw number instead of an R reference.
     */
    public static int layoutId = 2130969054;
    public static int icPaste = R.drawable.ic_paste;
    public static int icClear = R.drawable.ic_clear;
    public static int tipIcon = R.drawable.ic_tip;
    public static int ic_play_shadowed = R.drawable.ic_play_shadowed;
    public static int readOnlyIcon = R.drawable.ic_read_only;
    public static int editableIcon = R.drawable.ic_editor_action;
    public static int resourceIdN = R.drawable.markdown_image_error;
    public static int directoryIcon = R.drawable.ic_folder;
    /** The round backing of an online backup place's icon in a list of archives. */
    public static int imageBackground = R.drawable.bg_place_icon;
    public static int ic_stop = R.drawable.ic_stop;
    public static int resourceIdConst = R.drawable.top_bar_dark_gradient;
    public static int fileMenuIcon = R.drawable.ic_file;
    /**
     * Same drawable as icClear; resIdFileItem likewise repeats directoryIcon.
     */
    public static int resourceIdI = R.drawable.ic_clear;
    public static int resIdFileItem = R.drawable.ic_folder;
    public static int resourceIdSmallB0 = R.drawable.ic_image;
    /**
     * These two share their drawables with ic_collapse_all and ic_expand_all below.
     */
    public static int itemIconEnabled = R.drawable.ic_find_collapse;
    public static int itemIconDisabled = R.drawable.ic_find_expand;
    public static int itemBackground = R.drawable.bg_row;
    public static int volumeItemLayout = R.layout.item_volume_selection;
    /**
     * Three icons for a selection state: all, none, or some selected.
     */
    public static int iconSelectedAll = R.drawable.todo_checked;
    public static int iconSelectedNone = R.drawable.todo_unchecked;
    public static int iconSelectedSome = R.drawable.ic_opened;
    /**
     * Start and stop drawables for a link toggle's on and off states.
     */
    public static int iconToggleOn = R.drawable.link_toggle_start;
    public static int iconToggleOff = R.drawable.link_toggle_stop;
    /**
     * recordCardImage below points at this same ic_share drawable.
     */
    public static int shareIcon = R.drawable.ic_share;
    public static int resourceIdSmallD = R.drawable.ic_item_badge;
    public static int findIcon = R.drawable.ic_find;
    public static int I0 = R.drawable.ic_reward_timer;
    public static int starFilled = R.drawable.star_filled;
    /**
     * Taken from the AppCompat library's resources rather than the app's, as is closeIcon.
     */
    public static int navigationIcon = androidx.appcompat.R.drawable.abc_ic_ab_back_material;
    public static int emptyStateImage = R.drawable.ic_sharp_short_text_24;
    public static int unavailable = R.drawable.ic_unpin;
    public static int closeIcon = androidx.appcompat.R.drawable.abc_ic_clear_material;
    /** The share reward card's icon. */
    public static int recordCardImage = core.writer.R.drawable.ic_share;
    public static int ic_back = core.writer.R.drawable.pager_button_back_icon;
    public static int ic_collapse_all = core.writer.R.drawable.ic_find_collapse;
    public static int ic_expand_all = core.writer.R.drawable.ic_find_expand;
    public static int importFileIcon = core.writer.R.drawable.ic_text;
}
