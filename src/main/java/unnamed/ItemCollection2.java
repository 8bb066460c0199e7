package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;

/**
 * A collection of CollectionEntry items that also carries KMappedMarker.
 */
public interface ItemCollection2 extends Collection<CollectionEntry>, KMappedMarker {
}
