/*
 * A presence marker whose self returns this very instance and whose isSet always reports true;
 * toString defers to the base class.
 */
package unnamed;

public final class SelfTypedBoolean extends BaseValue implements Presence {
    @Override
    public SelfTypedBoolean self() {
        return this;
    }

    @Override
    public boolean isSet() {
        return true;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
