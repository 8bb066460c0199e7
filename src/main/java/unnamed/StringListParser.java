/*
 * Pairs a change callback for a WorkName2 value with string-to-list parsing.
 */
package unnamed;

import java.util.List;

public interface StringListParser {
    void onChanged(WorkName2 newValue);

    List<String> parseList(String value);
}
