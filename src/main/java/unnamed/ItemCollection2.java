package unnamed;

import java.util.Collection;

/**
 * A collection of CollectionEntry items that also carries MapMarker.
 */
public interface ItemCollection2 extends Collection<CollectionEntry>, MapMarker {
}
