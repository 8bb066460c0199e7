package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What a start of the link service asks for: start serving or stop. The service carries it as its
 * ordinal.
 */
public enum LinkCommand {
    START,
    STOP;

    private static final List<LinkCommand> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    /** The constants in declaration order (their ordinals are the indexes). */
    public static List<LinkCommand> getEntries() {
        return ENTRIES;
    }
}
