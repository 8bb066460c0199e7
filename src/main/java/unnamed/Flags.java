/*
 * Holds one shared Boolean constant, DISABLED, set to false.
 */
package unnamed;

public final class Flags {
    public static final Boolean DISABLED = Boolean.FALSE;
}
