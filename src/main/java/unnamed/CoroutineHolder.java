/*
 * Contract for holders that expose a scope handle and report whether they are active.
 */
package unnamed;

public interface CoroutineHolder {
    ScopeHandle getCoroutineScope();

    boolean isActive();
}
