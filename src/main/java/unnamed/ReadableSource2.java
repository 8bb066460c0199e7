/*
 * Marker interface that adds nothing to TransportRequest.
 */
package unnamed;

public interface ReadableSource2 extends TransportRequest {
}
