/*
 * Marker interface that adds no members to SessionSource.
 */
package unnamed;

public interface BaseSpec extends SessionSource {
}
