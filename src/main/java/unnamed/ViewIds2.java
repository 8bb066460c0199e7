/*
 * Static ints aliasing R.id view ids. The field names do not follow the ids they hold; for
 * example, iconId holds display_title. Read the assigned id rather than the name.
 */
package unnamed;

public final class ViewIds2 {
    public static int rootId = R.id.file_icon;
    public static int labelId = R.id.detail_icon;
    public static int subtitleId = R.id.full_verb;
    public static int iconId = R.id.display_title;
    public static int appBarId = R.id.magnet_display_name;
    public static int toolbarId = R.id.magnet_length;
    public static int fabId = R.id.swipe_indicator;
    public static int contentId = R.id.main_layout;
    public static int titleId = R.id.out_magnet_uri;
}
