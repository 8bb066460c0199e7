/*
 * Holds numeric string resource ids as public, mutable static ints.
 */
package unnamed;

public final class StringResources {

    public static int textTitle = 2132017962;

    public static int textSubtitle = 2132017828;

    public static int textFooter = 2132018316;
    public static int textHint = 2132017830;
    public static int textAppName = 2132017158;

    public static int textError = 2132017949;

    public static int textLabel = 2132017802;

    public static int textDescription = 2132017961;

    public static int textButton = 2132017807;

}
