/*
 * Holds a compiled pattern matching one of - _ . / ; : and a helper that always throws a
 * RuntimeException.
 */
package unnamed;

import java.util.regex.Pattern;

public class SeparatorPatterns {

    public static final Pattern SEPARATOR_PATTERN = Pattern.compile("[-_./;:]");

    public static final void fail() {

        throw new RuntimeException("Internal error: this code path should never get executed");
    }
}
