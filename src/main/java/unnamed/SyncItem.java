/*
 * Contract exposing a string key, string tags, two boolean checks and a SyncState.
 */
package unnamed;

import java.util.List;

public interface SyncItem {
    String getKey();

    List<String> getTags();

    boolean isValid();

    boolean isReady();

    SyncState state();
}
