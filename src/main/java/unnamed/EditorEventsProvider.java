package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The editor part that holds the editor view (EditorFragment3), as the engine's other parts find
 * it: the view itself, and whether the editor is ready. The editor is ready once every blocking
 * key is removed.
 */
public interface EditorEventsProvider {
    enum BlockingKey {
        /** Removed once the text is shown in the editor view. */
        TEXT_LOADED,
        /** Removed once the theme part has applied the theme it opened with. */
        THEME_LOADED;

        public static List<BlockingKey> getEntries() {
            return Arrays.asList(values());
        }
    }

    EditorScreen getScreen();

    boolean isReady();

    boolean isAllowed(BlockingKey key);

    void onBlockingKeyRemoved(BlockingKey key);

    void setKeepScreenOn(boolean keepOn);

    void setupTextFilters();
}
