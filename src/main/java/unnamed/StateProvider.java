/*
 * Builds and caches a SkuBundle from the items and lookup map a subclass supplies. getState
 * derives a filtered flag from MmkvConfigStore: filtered when the edition is not valid. It reuses
 * the cached bundle while that flag is unchanged and otherwise rebuilds through buildState.
 * Filtering drops items whose name() appears in getExcludedKeys.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class StateProvider {
    public SkuBundle cachedState;

    /**
     * Default null means nothing is excluded; subclasses override this to hide items by name.
     */
    public Set<String> getExcludedKeys() {
        return null;
    }

    public abstract List<ItemKey> getItems();

    public abstract Map<ItemKey, ItemKey> getLookupMap();

    /**
     * Returns the same list instance when unfiltered or when there are no exclusions; otherwise
     * returns a new list that keeps the original order.
     */
    public final List<ItemKey> filterExcluded(boolean filtered, List<ItemKey> items) {
        if (!filtered) {
            return items;
        } else {
            Set<String> excludedKeys = this.getExcludedKeys();
            if (excludedKeys != null && !excludedKeys.isEmpty()) {
                List<ItemKey> kept = new ArrayList<>();
                Iterator<ItemKey> iterator = items.iterator();

                while(iterator.hasNext()) {
                    ItemKey item = iterator.next();
                    if (!excludedKeys.contains(item.name())) {
                        kept.add(item);
                    }
                }

                return kept;
            } else {
                return items;
            }
        }
    }

    public final SkuBundle buildState(boolean filtered) {
        List<ItemKey> items = this.getItems();
        List<ItemKey> visibleItems = this.filterExcluded(filtered, items);
        Map<ItemKey, ItemKey> lookupMap = this.getLookupMap();
        // The bundle gets both the visible list and the full list, plus the flag that getState
        // compares later.
        return new SkuBundle(visibleItems, items, lookupMap, filtered);
    }

    // Rebuilds the cached state only when the filter mode has changed
    public final SkuBundle getState() {
        SkuBundle cached = this.cachedState;
        boolean filtered = !MmkvConfigStore.getReturnValue().isEditionValid();
        // While the flag stays the same, getItems and getLookupMap are not called again, so later
        // changes in their data do not appear until the flag flips.
        if (cached != null && cached.getFiltered() == filtered) {
            return cached;
        } else {
            this.cachedState = this.buildState(filtered);
            return this.cachedState;
        }
    }
}
