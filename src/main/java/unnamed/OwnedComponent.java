package unnamed;

import java.util.Objects;

/**
 * The entity that has an owner.
 *
 */
public abstract class OwnedComponent<P, R> implements Flow2<P, R> {
    /**
     * Null until attachOwner or setOwner is called. getOwner fails while it is null.
     */
    public CloudFileRepository owner;

    /**
     * Attaches the specified repository as the owner of this object.
     */
    public void attachOwner(CloudFileRepository repository) {
        Objects.requireNonNull(repository);
        setOwner(repository);
    }

    /**
     * Returns the owner repository; fails if no owner was set.
     */
    public final CloudFileRepository getOwner() {
        if (owner != null) {
            return owner;
        } else {
            // Reports the missing owner. The null below is returned only if that call returns.
            Objects2.throwUninitialized("owner");
            return null;
        }
    }

    /**
     * Sets the new repository as the owner object.
     */
    public final void setOwner(CloudFileRepository newOwner) {
        Objects.requireNonNull(newOwner);
        this.owner = newOwner;
    }
}
