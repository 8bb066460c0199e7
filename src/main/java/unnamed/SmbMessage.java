/*
 * Marker interface adding no members to SessionSource.
 */
package unnamed;

public interface SmbMessage extends SessionSource {
}
