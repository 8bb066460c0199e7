/*
 * Groups resource ids: three fixed numeric ids, followed by menu ids read from core.writer.R.menu.
 */
package unnamed;

public final class ResourceIds6 {
    public static int layoutIdFirst = 2130968712;
    public static int layoutIdSecond = 2130969501;
    public static int layoutIdThird = 2130969829;
    public static int purchaseMenu = core.writer.R.menu.purchase;
    public static int textSettingsMenu = core.writer.R.menu.text_settings_menu;
    public static int webViewMenu = core.writer.R.menu.explorer_web_menu;
    public static int toolbarMenu = core.writer.R.menu.web_page;
    /**
     * Despite its name, sideStyleName holds a menu id, explorer_note_menu.
     */
    public static int sideStyleName = core.writer.R.menu.explorer_note_menu;
    public static int menuRes = core.writer.R.menu.folder_picker;
}
