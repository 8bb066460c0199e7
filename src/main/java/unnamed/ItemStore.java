/*
 * Keeps one DataWrapper per WorkGenerationalId in insertion order, creating it on the first
 * createSink and returning the same instance afterwards. Entries leave singly through createSafe
 * or, for every generation of one work spec id, together through remove.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class ItemStore implements EventSink3 {
    public final Map<WorkGenerationalId, DataWrapper> entries = new LinkedHashMap<>();

    @Override
    public boolean accepts(WorkGenerationalId id) {
	return entries.containsKey(id);
    }

    @Override
    public DataWrapper createSink(WorkGenerationalId id) {
	DataWrapper wrapper = entries.get(id);
	if (wrapper == null) {
	    wrapper = new DataWrapper(id);
	    entries.put(id, wrapper);
	}
	return wrapper;
    }

    @Override
    public List<DataWrapper> remove(String workSpecId) {
	// Matches are collected into a separate map first, because removing from entries while
	// streaming over it would throw ConcurrentModificationException.
	Map<WorkGenerationalId, DataWrapper> filteredEntries = entries.entrySet().stream()
		.filter(entry -> Objects2.equals(entry.getKey().getWorkSpecId(), workSpecId))
		.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (k1, k2) -> k1, LinkedHashMap::new));
	
		for (WorkGenerationalId key : filteredEntries.keySet()) {
		    entries.remove(key);
		}

	return kotlin.collections.CollectionsKt.toList(filteredEntries.values());
    }

    @Override
    public DataWrapper createSafe(WorkGenerationalId id) {
	// Returns null when the id has no entry.
	DataWrapper getData = entries.remove(id);
	return getData;
    }
}
