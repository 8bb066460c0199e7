/*
 * Declares a single callback that maps two strings to a character sequence.
 */
package unnamed;

public interface CharSequenceResolver {
    CharSequence resolve(String first, String second);
}
