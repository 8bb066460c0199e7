/*
 * Declares a single method that maps two strings to a CharSequence.
 */
package unnamed;

public interface StringResolver2 {
    CharSequence resolve(String str, String str2);
}
