/*
 * Subclass of ObjectHolder2 that adds only two constructors, one empty and one holding a value.
 */
package unnamed;

public final class ObjectWrapperException extends ObjectHolder2 {
    public ObjectWrapperException() {
    }

    public ObjectWrapperException(Object value) {
        super(value);
    }
}
