/*
 * A Presence state that holds only an active flag and never a snapshot; toString prints
 * "Empty{Active}" when active and "Empty{New}" otherwise.
 */
package unnamed;

public final class EmptyState implements Presence {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final SelfTypedBoolean getSnapshot() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Empty{").append(isActive() ? "Active" : "New").append('}').toString();
    }
}
