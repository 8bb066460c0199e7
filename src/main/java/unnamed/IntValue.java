/*
 * Wraps a mutable public int that getValue returns unchanged.
 */
package unnamed;

public class IntValue implements CustomMarker, ValueSource {

    public int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
