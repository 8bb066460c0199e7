/*
 * Static helper that hands a map, a flag and a per-chunk action unchanged to
 * MapChunkingKt.processInChunks.
 */
package unnamed;

import kotlin.Unit;

public final class CacheUtils {

    public static final <K, V> void forEachEntry(IndexedHashMap<K, V> map, boolean flag, UnaryFunction<? super IndexedHashMap<K, V>, Unit> action) {
        MapChunkingKt.processInChunks(map, flag, action);
    }

}
