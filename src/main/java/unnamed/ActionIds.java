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
}
