/*
 * LayoutConfig preset that always passes the fixed values 509, 11, 32, 32, 32.
 */
package unnamed;

public class FixedLayoutConfig extends LayoutConfig {
    public FixedLayoutConfig() {
        super(509, 11, 32, 32, 32);
    }
}
