/*
 * A flag contract whose implementers count as disabled unless they override isEnabled.
 */
package unnamed;

public interface Toggleable2 {

    public default boolean isEnabled() {
        return false;
    }
}
