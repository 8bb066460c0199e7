/*
 * Splits a string into tokens and joins a list with a separator.
 */
package unnamed;

import java.util.List;

public interface Tokenizer3 {

    List<String> tokenize(String value);

    String join(String separator, List<String> list);

}
