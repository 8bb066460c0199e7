package unnamed;

/**
 * Marker type that adds no members to IterableMarker.
 */
public interface ExtendedNode extends IterableMarker {
}
