/*
 * Implements Marker4 without adding any members of its own.
 */
package unnamed;

public class EmptyMarker implements Marker4 {
}
