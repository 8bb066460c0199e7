/*
 * Contract for reserved and valid name checks, StringPair listener registration, and splitting
 * text into names.
 */
package unnamed;

import java.util.List;

public interface TextFilter {
    boolean isReserved(String name);

    void registerListener(StringPair stringPair);

    boolean isValidName(String name);

    List<String> splitNames(String text);
}
