/*
 * Like EnabledFlag, passes true to PatternFormat in both constructors.
 */
package unnamed;

public final class EnabledSignal extends PatternFormat {

    public EnabledSignal() {
        super(true);
    }

    public EnabledSignal(Object value) {
        super(true, value);
    }
}
