/*
 * Marker type that adds no members to DavResource.
 */
package unnamed;

public interface BaseMarker extends DavResource {
}
