/*
 * Deprecated BaseChannel subclass that passes the legacy flag to its superclass and keeps an owner
 * handle.
 */
package unnamed;

@Deprecated
public class LegacyWrapper2 extends BaseChannel {
    public final OwnerHandle owner;

    public LegacyWrapper2(boolean preferLegacy, OwnerHandle owner) {
        super(preferLegacy);
        this.owner = owner;
    }

    public OwnerHandle getOwner() {
        return this.owner;
    }
}
