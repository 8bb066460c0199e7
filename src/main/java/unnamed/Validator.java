/*
 * Static entry point that returns ValidationRules.isValid for the profile unchanged.
 */
package unnamed;

public final class Validator {

    public static boolean isValid(String profile) {
        return ValidationRules.isValid(profile);
    }
}
