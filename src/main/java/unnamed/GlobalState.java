/*
 * Holds process-wide static text fields and one flag, starting as empty strings and false. Any
 * code may read or assign them directly, and only three have getters.
 */
package unnamed;

public class GlobalState {

    public static String primaryText = "";

    public static Boolean flagEnabled = false;

    public static String secondaryText = "";

    public static String getPrimaryText() {
        return primaryText;

    }

    public static String getSecondaryText() {
        return secondaryText;

    }

    public static Boolean getFlagEnabled() {
        return flagEnabled;

    }

    public static String tertiaryText = "";

    public static String quaternaryText = "";
}
