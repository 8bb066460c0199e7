/*
 * Offers a static getDefault accessor that always returns null, so callers receive no DefaultValue
 * instance.
 */
package unnamed;

public final class Defaults {
    public static final DefaultValue getDefault() {
        return null;
    }
}
