package unnamed;

import java.util.regex.Pattern;

public class PatternUtils {
    /**
     * Matches one separator character: hyphen, underscore, dot, slash, semicolon or colon.
     */
    public static final Pattern SEPARATOR_PATTERN = Pattern.compile("[-_./;:]");

    /**
     * Throws an exception warning user that the code path should never be executed
     */
    public static final void throwInternalError() {
        throw new RuntimeException("Internal error: this code path should never get executed");
    }
}
