/*
 * Mutable holder for a list of item models, usable as a ScopeJob.
 */
package unnamed;

import java.util.List;

public class ItemListHolder implements ScopeJob {
    public List<ItemModel> items;

    public ItemListHolder(List<ItemModel> items) {
        this.items = items;
    }
}
