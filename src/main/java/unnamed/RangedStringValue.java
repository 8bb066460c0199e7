package unnamed;

/**
 * Represents a range with an associated string value.
 */
public class RangedStringValue extends BaseRange {

    /**
     * Passes start, end and value to BaseRange unchanged; no range checks are done here.
     */
    public RangedStringValue(long start, long end, String value) {
        super(start, end, value);
    }
}
