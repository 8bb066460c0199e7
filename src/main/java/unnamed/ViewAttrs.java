/*
 * Mutable static defaults plus two arrays of framework attribute ids: one with name, id and tag,
 * and one with name and tag.
 */
package unnamed;

public final class ViewAttrs {
    public static int defaultMode = 2;
    public static int currentState = 0;
    public static int flags = 0;
    public static int defaultLevel = 1;
    public static int minLevel = 1;
    public static int[] ATTRS_NAME_ID_TAG = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static int[] ATTRS_NAME_TAG = {android.R.attr.name, android.R.attr.tag};
}
