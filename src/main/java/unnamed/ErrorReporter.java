/*
 * Callback contract receiving a list of SnapshotIndex items together with a message string.
 */
package unnamed;

import java.util.List;

public interface ErrorReporter {
    void report(List<SnapshotIndex> items, String message);
}
