/*
 * Declares one accessor that returns the owner's ScopeContext for coroutine work.
 */
package unnamed;

public interface ScopeOwner {
    public ScopeContext getCoroutineContext();
}
