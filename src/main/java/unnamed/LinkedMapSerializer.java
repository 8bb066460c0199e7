/*
 * Map codec that builds and returns LinkedHashMaps, so entry order is kept. The overridden
 * MapSerializerBase hooks work together as follows. createBuilder makes an empty map, and
 * toLinkedMap reuses an incoming LinkedHashMap or copies any other map. entryIterator and sizeOf
 * read the source map, and finish returns the builder itself as the result. The constructor takes
 * the key and value codecs and builds the descriptor from their two descriptors.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkedMapSerializer<K, V> extends MapSerializerBase<K, V, Map<K, ? extends V>, LinkedHashMap<K, V>> {
    public final ParameterizedElement descriptor;

    @Override
    public Map<K, V> finish(final LinkedHashMap<K, V> linkedHashMap) {
        return linkedHashMap;
    }

    @Override
    public int estimateSize(final LinkedHashMap<K, V> linkedHashMap) {
        // Returns twice the entry count, so a map with 3 entries gives 6.
        return linkedHashMap.size() << 1;
    }

    /**
     * Nothing is done here, since a LinkedHashMap grows as entries are added.
     */
    @Override
    public void resize(final LinkedHashMap<K, V> linkedHashMap, final int n) {
    }

    @Override
    public Iterator<Map.Entry<K, V>> entryIterator(final Map<K, ? extends V> map) {
        // The double cast is needed because entries of a Map<K, ? extends V> are not typed as
        // Map.Entry<K, V>; the cast is unchecked.
        return (Iterator<Map.Entry<K, V>>) (Iterator) map.entrySet().iterator();
    }

    @Override
    public ParameterizedElement getDescriptor() {
        return this.descriptor;
    }

    @Override
    public int sizeOf(final Map<K, ? extends V> map) {
        return map.size();
    }

    @Override
    public LinkedHashMap<K, V> toLinkedMap(final Map<K, ? extends V> map) {
        LinkedHashMap<K, V> linkedHashMap;
        if (map instanceof LinkedHashMap) {
            linkedHashMap = (LinkedHashMap<K, V>)map;
        }
        else {
            linkedHashMap = null;
        }
        // When the input is already a LinkedHashMap it is reused rather than copied, so writes to
        // the builder change the caller's map.
        return (linkedHashMap == null) ? new LinkedHashMap<K, V>((Map<K, ? extends V>)map) : linkedHashMap;
    }

    public LinkedMapSerializer(final ArrayCodec<K> keyCodec, final ArrayCodec<V> valueCodec) {
        super(keyCodec, valueCodec, null);
        this.descriptor = new LinkedMapDescriptor(keyCodec.getDescriptor(), valueCodec.getDescriptor());
    }

    @Override
    public LinkedHashMap<K, V> createBuilder() {
        return new LinkedHashMap<K, V>();
    }
}
