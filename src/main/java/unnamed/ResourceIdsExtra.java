/*
 * Holds mutable static ids: three literal values and one copied from core.writer.R.id.
 */
package unnamed;

public final class ResourceIdsExtra {
    public static int resourceIdFor = 2131361793;
    public static int resourceIdNew = 2131361794;
    public static int resourceIdTry = 2131361795;
    public static int optionTag = core.writer.R.id.optionTag;
}
