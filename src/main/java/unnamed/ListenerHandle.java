/*
 * Declares no members of its own and only extends Marker2.
 */
package unnamed;

public interface ListenerHandle extends Marker2 {
}
