/*
 * A single-method contract mapping one list of strings to another list of strings.
 */
package unnamed;

import java.util.List;

public interface ListTransformer {
    List<String> transform(List<String> originalList);
}
