/*
 * DateTimeFormatSettings subclass that adds only constructors passing to the superclass.
 */
package unnamed;

public final class ValueWrapper extends DateTimeFormatSettings {
    public ValueWrapper() {
    }

    public ValueWrapper(Object obj) {
        super(obj);
    }
}
