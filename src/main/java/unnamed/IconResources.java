/*
 * Holds one int id in a mutable static field, assigned when the class loads.
 */
package unnamed;

public final class IconResources {

    public static int resId;

    static {
        resId = 2131230848;
    }
}
