/*
 * Style ids stored as public, mutable statics; styleId2 and styleId6 point at XML resources in
 * core.writer.R.
 */
package unnamed;

public final class StyleIds2 {
    public static int styleIdCase = 2131952313;
    public static int styleIdFor = 2131952310;
    public static int styleIdNew = 2131952311;
    public static int styleIdTry = 2131952312;
    /** The tools page's rows (ToolRegistry). */
    public static int styleId2 = core.writer.R.xml.pref_tools;
    public static int styleId6 = core.writer.R.xml.pref_image_options;
}
