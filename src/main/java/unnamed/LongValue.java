/*
 * Holds one long, set at construction and read through getValue.
 */
package unnamed;

public class LongValue implements ContextMarker {

    public long value;

    public LongValue(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }
}
