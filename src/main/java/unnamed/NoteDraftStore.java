package unnamed;

import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps a note's unsaved text across a recreated screen: in memory while the app runs, and in the
 * saved state's bundle for a restarted process. An entry is found again by its CacheState.
 */
public final class NoteDraftStore {
    public static final Map<String, String> drafts = new ConcurrentHashMap<>();
    public final List<String> keys = new ArrayList<>();

    public final CacheState createEntry(File file, String content) {
        String key = FileUtils.getCanonicalPathOf(file);
        drafts.put(key, content);
        keys.add(key);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        return new CacheState(file, content.hashCode(), bundle);
    }

    /** The kept text; the bundle's copy when memory holds none (or another text) for the file. */
    public final UseCase<kotlin.Unit, String> retrieve(CacheState state) {
        return (unit, continuation) -> {
            String kept = drafts.get(FileUtils.getCanonicalPathOf(state.getFile()));
            if (kept == null || kept.hashCode() != state.getContentHash()) {
                kept = state.getBundle() != null ? state.getBundle().getString("content") : null;
            }
            if (kept == null) {
                throw new IllegalStateException("No kept text for " + state.getFile());
            }
            return kept;
        };
    }

    /** Drops the entries this store made. */
    public final void clearAll() {
        for (String key : keys) {
            drafts.remove(key);
        }
        keys.clear();
    }
}
