/*
 * Three spacing resource IDs, held as mutable static int literals.
 */
package unnamed;

public final class SpacingIds {

    public static int resFor = 2131165398;

    public static int resNew = 2131165399;

    public static int resTry = 2131165419;
}
