/*
 * Adds no members to Marker2; implementing it only tags a type.
 */
package unnamed;

public interface ProtocolMarker extends Marker2 {
}
