/*
 * Adds nothing to ObjectHolder2 beyond constructors with or without a value.
 */
package unnamed;

public final class WrappedException extends ObjectHolder2 {
    public WrappedException() {
    }

    public WrappedException(Object value) {
        super(value);
    }
}
