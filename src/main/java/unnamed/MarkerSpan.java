package unnamed;

/**
 * A span of the markdown view that the syntax renderer leaves in place when it clears its own
 * spans; only the image switch clears it.
 */
public interface MarkerSpan {
}
