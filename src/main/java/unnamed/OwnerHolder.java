package unnamed;

/**
 * Exposes the owner of an object.
 */
public interface OwnerHolder {

    /**
     * This is a no-op default, so implementers need not override reset.
     */
    public default void reset() {}

    /**
     * Returns the owner.
     */
    public Owner getOwner();
}
