/*
 * Static check that passes the string straight to StringChecks.isValid.
 */
package unnamed;

public class StringValidator {
    public StringValidator() {
    }

    public static boolean isValid(String value) {
        return StringChecks.isValid(value);
    }
}
