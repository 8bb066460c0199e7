/*
 * A DateTimeFormatSettings subclass with only constructors, with or without an initial value.
 */
package unnamed;

public final class ValueBox extends DateTimeFormatSettings {
    public ValueBox() {
    }

    public ValueBox(Object value) {
        super(value);
    }
}
