package unnamed;

import java.io.Serializable;

/**
 * Marker strings: `*` for any value and `+` for any non-null value.
 */
public interface WildcardMarkers extends Serializable {
    /**
     * Interface fields are implicitly public static final, so implementors inherit both markers.
     */
    String ANY_NON_NULL_MARKER = "+";
    String ANY_MARKER = "*";
}
