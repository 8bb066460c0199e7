/*
 * Marker interface extending Packet, declaring no members of its own.
 */
package unnamed;

public interface ContextMarker extends Packet {}
