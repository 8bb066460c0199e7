/*
 * Marker interface that adds nothing beyond ScopeOwner.
 */
package unnamed;

public interface ScopedLifecycle extends ScopeOwner {
}
