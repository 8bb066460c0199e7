/*
 * Interface exposing integer minimum and maximum bounds plus default and enabled flags.
 */
package unnamed;

public interface RangeSettings {
    int getMaximum();

    int getMinimum();

    boolean isDefault();

    boolean isEnabled();
}
