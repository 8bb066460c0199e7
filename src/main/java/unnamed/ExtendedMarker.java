/*
 * Marker interface that adds no members to ResultFuture.
 */
package unnamed;

public interface ExtendedMarker extends ResultFuture
{

}
