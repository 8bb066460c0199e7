/*
 * LayoutMetrics preset that passes five fixed values to the superclass constructor.
 */
package unnamed;

public class DefaultLayoutMetrics extends LayoutMetrics {
    public DefaultLayoutMetrics() {
        super(1373, 14, 32, 32, 32);
    }
}
