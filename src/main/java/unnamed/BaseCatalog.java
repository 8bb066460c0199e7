/*
 * Base catalog whose getters return empty lists and whose lookup returns null for every key, so
 * subclasses override only what they supply.
 */
package unnamed;

import java.util.List;

public abstract class BaseCatalog {
    public List<AdLoaderBase<?>> getLinks() {
        return CollectionDefaults.emptyList();
    }

    public List<BaseTypedTask<?>> getFilters() {
        return CollectionDefaults.emptyList();
    }

    public AdNetworkAdapter lookup(String ruleKey) {
        return null;
    }

    public List<AdLoaderBase<?>> getTags() {
        return CollectionDefaults.emptyList();
    }
}
