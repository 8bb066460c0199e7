/*
 * Remote sync operations written as compiled Kotlin suspend functions: each takes a Continuation
 * and returns Object, and four of the six resolve to a CacheResult.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import org.json.JSONArray;
import kotlin.Unit;

public interface RemoteSyncApi {
    Object deleteItem(String name, Continuation<? super CacheResult> continuation);

    Object fetchStatus(String name, String value, Continuation<? super CacheResult> continuation);

    Object flushPending(Continuation<? super Unit> continuation);

    Object isAvailable(String name, Continuation<? super Boolean> continuation);

    Object sendMessage(String name, String value, boolean flag, Continuation<? super CacheResult> continuation);

    /**
     * onProgress receives two Long values plus a continuation, so it may suspend.
     */
    Object uploadBatch(String name, JSONArray items, int first, int second, TriFunction<? super Long, ? super Long, ? super Continuation<? super Unit>, ? extends Object> onProgress, Continuation<? super CacheResult> continuation);
}
