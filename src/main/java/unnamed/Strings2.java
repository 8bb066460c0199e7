package unnamed;

import java.nio.charset.Charset;

/**
 * Utility class with string based methods
 */
public abstract class Strings2 {
    /**
     * The UTF-8 charset
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Checks that at least one of the provided strings is contained in the target text.
     *
     * @param targetText the text to search in
     * @param searching  the text for which the search is performed
     * @return true if the target text contains one of the search texts,
     * otherwise false (also for an empty array)
     */
    public static boolean containsAny(String targetText, String[] searching) {
        for (String search : searching) {
            if (targetText.contains(search)) {
                return true;
            }
        }
        return false;
    }

}
