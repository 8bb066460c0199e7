/*
 * Final DateTimeFormatSettings subclass, created empty or with a value passed to the superclass.
 */
package unnamed;

public final class BoxedValue extends DateTimeFormatSettings {
    public BoxedValue() {
    }

    public BoxedValue(Object value) {
        super(value);
    }

}
