/*
 * Holds three public static int identifiers that are not final, so callers can reassign them.
 */
package unnamed;

public final class AppResIds {
    public static int primaryId = 2131427330;
    public static int secondaryId = 2131427372;
    public static int tertiaryId = 2131427384;
}
