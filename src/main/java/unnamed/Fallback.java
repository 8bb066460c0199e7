package unnamed;

/**
 * What a {@link Capability} offers in its place when it is not available.
 */
public interface Fallback {
}
