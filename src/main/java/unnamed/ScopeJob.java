/*
 * Packet subtype that declares no members of its own.
 */
package unnamed;

public interface ScopeJob extends Packet {
}
