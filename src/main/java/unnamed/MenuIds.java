package unnamed;

import core.writer.R;

/**
 * The app's menu resource ids that the code names by these fields.
 */
public final class MenuIds {
    public static final int menu_recycle_bin = R.menu.menu_recycle_bin;
    public static final int outline = R.menu.outline;
    public static final int loginDialog = R.menu.login_dialog;
    public static final int tabs = R.menu.tabs;
    public static final int feedbackMenu = R.menu.feedback_menu;
    public static final int menuImage = R.menu.menu_image;
    public static final int image_export = R.menu.image_export;
    public static final int gotoId = R.menu.menu_browser_folder;
    public static final int toolbarMenu = R.menu.files_toolbar;
    public static final int defaultMenu = R.menu.files_more;
    public static final int selectionMenu = R.menu.files_selection;
    public static final int fileActions = R.menu.files_paste;
    public static final int importFont = R.menu.import_font;
    public static final int confirm = R.menu.confirm;
    public static final int alignment_menu = R.menu.alignment_menu;
    public static final int bookToolbar = R.menu.book_toolbar;
    public static final int bookMenu = R.menu.book_more;
    public static final int volumeMenu = R.menu.volume_menu;
    public static final int cropImage = R.menu.crop_image;
    public static final int MONITOR_MENU = R.menu.explorer_start_menu;
    public static final int toolbarMenuRes = R.menu.book_page_toolbar;
    public static final int overflowMenuRes = R.menu.book_page_more;
    public static final int connectionSettings = R.menu.connection_settings;
    public static final int helpMenu = R.menu.help_menu;
    public static final int menu_root = R.menu.drawer_root;
    public static final int menu_folder = R.menu.drawer_folder;
    public static final int readerPage = R.menu.reader_page;
}
