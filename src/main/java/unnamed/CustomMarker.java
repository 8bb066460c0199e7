/*
 * Marker interface that adds no members to Packet; implementing it makes a type a Packet.
 */
package unnamed;

public interface CustomMarker extends Packet {}
