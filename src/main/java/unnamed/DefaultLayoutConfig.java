/*
 * Supplies a LayoutConfig preset whose constructor passes five fixed values to the base class.
 */
package unnamed;

public class DefaultLayoutConfig extends LayoutConfig {
    public DefaultLayoutConfig() {
        super(1229, 12, 32, 32, 32);
    }
}
