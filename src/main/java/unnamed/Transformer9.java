/*
 * Declares a single-method mapping from an input string to an output string.
 */
package unnamed;

public interface Transformer9 {
    String transform(String input);
}
