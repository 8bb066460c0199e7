/*
 * Wraps a Payload as a Presence; isPresent always returns false, even while a value is held.
 */
package unnamed;

public final class ValueHolder implements Presence {
    public final Payload value;

    public ValueHolder(Payload value) {
        this.value = value;
    }

    @Override
    public Payload getValue() {
        return this.value;
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public String toString() {
        // Gives Object's default identity string, because no superclass overrides it.
        return super.toString();
    }
}
