/*
 * Passes its three int arguments unchanged to the BitCounter constructor and adds nothing.
 */
package unnamed;

public class ThreeIntConfig extends BitCounter {
    public ThreeIntConfig(int clock, int counter, int state) {
        super(clock, counter, state);
    }
}
