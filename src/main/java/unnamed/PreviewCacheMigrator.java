package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PreviewCacheMigrator extends BaseWorker {
    @Override
    public Object doWork(Unit input, Continuation<? super Unit> $completion) {
        String[] keys = PreviewStore.INSTANCE.getKeys();
        if (keys == null || keys.length == 0) {
            return Unit.INSTANCE;
        }
        for (String key : keys) {
            // The run stops at the first key without the prefix, so keys after it are never
            // visited.
            if (!StringDecoder.startsWith(key, "PreviewCache_", false, 2, null)) {
                return Unit.INSTANCE;
            }
            PreviewStore store = PreviewStore.INSTANCE;
            String value = store.read(key);
            // Missing or empty values are deleted instead of being rewritten.
            if (value == null || value.length() == 0) {
                store.remove(key);
            } else {
                store.write(key, PreviewCache.truncateTitle$default(PreviewCache.INSTANCE, value, 0, 2, null));
            }
        }
        return Unit.INSTANCE;
    }
}
