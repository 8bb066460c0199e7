package unnamed;

import kotlin.Unit;

/**
 * Processes the items of an {@link IndexedHashMap} in chunks.
 */
public final class MapChunkingKt {

    /**
     * Processes the items in the given map in chunks of 999 elements and applies the provided function on each chunk.
     * Without values, each chunk holds the keys mapped to null and is copied back into the map after the function ran.
     *
     * @param <K>           the type of keys in the map
     * @param <V>           the type of values in the map
     * @param map           the map containing the items to be processed
     * @param includeValues indicates whether to include values in the chunks
     * @param block         the function to apply on each chunk
     */
    public static final <K, V> void processInChunks(IndexedHashMap<K, V> map, boolean includeValues, UnaryFunction<? super IndexedHashMap<K, V>, Unit> block) {
        // One chunk object is reused for every call to block, so block must not keep a reference
        // to it after returning.
        IndexedHashMap chunk = new IndexedHashMap(999);
        // The size is read once, so entries added to map during the loop are not visited.
        int size = map.size();
        int index = 0;
        int count = 0;
        while (index < size) {
            if (includeValues) {
                chunk.put(map.keyAt(index), map.valueAt(index));
            } else {
                // Without values, only the keys are passed in. Whatever block stores under them is
                // written back to map by putAll.
                chunk.put( map.keyAt(index), null);
            }
            index++;
            count++;
            if (count == 999) {
                ((UnaryFunction) block).invoke(chunk);
                // With values, changes block makes to the chunk are not copied back into map.
                if (!includeValues) {
                    map.putAll(chunk);
                }
                chunk.clear();
                count = 0;
            }
        }
        // The last partial chunk is passed on too, e.g. 2500 entries give chunks of 999, 999 and
        // 502. An empty map never calls block.
        if (count > 0) {
            ((UnaryFunction) block).invoke(chunk);
            if (!includeValues) {
                map.putAll(chunk);
            }
        }
    }
}
