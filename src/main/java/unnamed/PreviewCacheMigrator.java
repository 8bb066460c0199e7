/*
 * Goes through the PreviewStore keys that start with PreviewCache_. Entries with a null or empty
 * value are deleted, and the rest are rewritten through PreviewCache.truncateTitle. Keys without
 * the prefix stay untouched.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PreviewCacheMigrator extends BaseWorker {
    @Override
    public Object doWork(Unit input, Continuation<? super Unit> $completion) {
        String[] keys = PreviewStore.INSTANCE.getKeys();
        // A null or empty key array finishes at once with Unit.
        if (keys == null || keys.length == 0) {
            return Unit.INSTANCE;
        }
        for (String key : keys) {
            // Keys without the prefix are skipped, and the keys after them are still
            // visited.
            if (!StringDecoder.startsWith(key, "PreviewCache_", false, 2, null)) {
                continue;
            }
            PreviewStore store = PreviewStore.INSTANCE;
            String value = store.read(key);
            if (value == null || value.length() == 0) {
                store.remove(key);
            } else {
                store.write(key, PreviewCache.truncateTitle$default(PreviewCache.INSTANCE, value, 0, 2, null));
            }
        }
        return Unit.INSTANCE;
    }
}
