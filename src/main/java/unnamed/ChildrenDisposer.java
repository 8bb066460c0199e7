/*
 * Pooled helper that resets a leading run of SessionState children and then hands itself back to
 * the ObjectPool that owns it.
 */
package unnamed;

/**
 * Resets its children and returns itself to its owner pool.
 */
public final class ChildrenDisposer extends OwnedBuilder<ChildrenDisposer> {
    public volatile int remaining;
    public final SessionState[] children;

    public ChildrenDisposer(ObjectPool<ChildrenDisposer> owner, SessionState[] children, int remaining) {
        super(owner);
        this.children = children;
        this.remaining = remaining;
    }

    public void disposeChildren() {
        // Only the first remaining entries are reset, and remaining is read once, so the array may
        // be longer than the count.
        for (int i = 0, n = this.remaining; i < n; i++) {
            SessionState child = children[i];
            child.reset();
        }
        this.remaining = 0;
        getOwner().release(this);
    }
}
