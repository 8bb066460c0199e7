package unnamed;

import core.writer.R;

/**
 * The files page's create menu: the floating menu and its new-text and new-folder buttons.
 */
public final class ActionIds {
    public static int fabMenu = R.id.fabMenu;
    public static int newTextButton = R.id.newTextButton;
    public static int newDirButton = R.id.newDirButton;
    public static int IMAGE = R.id.image;
    public static int TEXT = R.id.text;
    public static int z8 = R.id.z8;
    public static int j6 = R.id.progressBar;
    public static int qa = R.id.primaryText;
    public static int ra = R.id.secondaryText;
    public static int ACTION_LABELS_RECYCLER = R.id.explorer_labels;
    public static int ACTION_MONITOR_RECYCLER = R.id.explorer_pages;
    public static int ACTION_EMPTY_VIEW = R.id.explorer_empty;
    public static int ACTION_OPEN_EXPLORER = R.id.explorer_open;
    public static int urlButton = R.id.urlButton;
    public static int albumButton = R.id.albumButton;
    public static int cameraButton = R.id.cameraButton;
    public static int TAG_CLICK_LISTENER = R.id.counterListenerTag;
}
