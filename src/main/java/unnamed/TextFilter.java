package unnamed;

import java.util.List;

/**
 * Contract for checking names and splitting a string into names.
 */
public interface TextFilter {
    boolean isReserved(String str);

    void registerListener(StringPair stringPair);

    boolean isValidName(String str);

    List<String> splitNames(String str);
}
