/*
 * Holds Android layout resource ids as static int fields, and each field's value matches the
 * number in its name.
 */
package unnamed;

public final class LayoutResourceIds {
    /**
     * The fields are not final, so other code reads them at runtime rather than having them
     * inlined as constants. Any assignment elsewhere changes what every reader sees.
     */
    public static int layoutResId2131558414 = 2131558414;
    public static int layoutResId2131558405 = 2131558405;
    public static int layoutResId2131558415 = 2131558415;
    public static int layoutResId2131558416 = 2131558416;
    public static int layoutResId2131558417 = 2131558417;
    public static int layoutResId2131558411 = 2131558411;
    public static int layoutResId2131558418 = 2131558418;
    public static int layoutResId2131558400 = 2131558400;
    public static int layoutResId2131558412 = 2131558412;
    public static int layoutResId2131558423 = 2131558423;
    public static int layoutResId2131558427 = 2131558427;
    public static int layoutResId2131558402 = 2131558402;
    public static int layoutResId2131558775 = 2131558775;
    public static int layoutResId2131558419 = 2131558419;
    public static int layoutResId2131558413 = 2131558413;
    public static int layoutResId2131558421 = 2131558421;
    public static int layoutResId2131558403 = 2131558403;
    public static int layoutResId2131558422 = 2131558422;
}
