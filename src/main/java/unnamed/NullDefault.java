/*
 * Subclass of OwnedComponent2 whose constructor always passes null to the superclass.
 */
package unnamed;

public final class NullDefault extends OwnedComponent2 {

    public NullDefault() {
        super(null);
    }

}
