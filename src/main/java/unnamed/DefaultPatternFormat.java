/*
 * PatternFormat with its boolean flag fixed to false, with or without a default value.
 */
package unnamed;

public final class DefaultPatternFormat extends PatternFormat {
    public DefaultPatternFormat() {
        super(false);
    }

    public DefaultPatternFormat(Object defaultValue) {
        super(false, defaultValue);
    }
}
