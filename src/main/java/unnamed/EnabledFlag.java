/*
 * A PatternFormat that always passes true to its superclass, with or without a value.
 */
package unnamed;

public final class EnabledFlag extends PatternFormat {

    public EnabledFlag() {
        super(true);
    }

    public EnabledFlag(Object value) {
        super(true, value);
    }
}
