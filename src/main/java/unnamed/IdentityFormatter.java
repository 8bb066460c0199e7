/*
 * Resolves a string by returning the value unchanged and ignoring the key.
 */
package unnamed;

public class IdentityFormatter implements StringResolver2 {
    @Override
    public CharSequence resolve(String key, String value) {
        return value;
    }
}
