/*
 * Holds a fixed active flag and no coroutine scope: getCoroutineScope always returns null, and
 * toString shows Active or New according to the flag.
 */
package unnamed;

public final class EmptyStatus implements CoroutineHolder {
    public final boolean active;

    public EmptyStatus(boolean active) {
        this.active = active;
    }

    @Override
    public CoroutineScopeRef getCoroutineScope() {
        return null;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive() ? "Active" : "New") + '}';
    }
}
