package unnamed;

import java.io.Serializable;

/**
 * Extending Serializable makes every implementing type serializable as well.
 */
public interface AnyMarkers extends Serializable {
    /*
     * "any" item
     */
    String ANY_MARKER = "*";

    /*
     * "any" non-null item
     */
    String ANY_NON_NULL_MARKER = "+";
}
