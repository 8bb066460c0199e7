/*
 * A self-typed base class that keeps the ObjectPool of its own subtype, given at construction.
 */
package unnamed;

public abstract class OwnedBuilder<T extends OwnedBuilder<T>> {
    public final ObjectPool<T> owner;

    public OwnedBuilder(ObjectPool<T> objectPool) {
        this.owner = objectPool;
    }

    public ObjectPool<T> getOwner() {
        return this.owner;
    }
}
