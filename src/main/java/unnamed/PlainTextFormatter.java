/*
 * Resolver that ignores the key and always returns the supplied default text.
 */
package unnamed;

public class PlainTextFormatter implements CharSequenceResolver {
    @Override
    public CharSequence resolve(String s, String defValue) {
        return defValue;
    }
}
