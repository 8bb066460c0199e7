package unnamed;

import java.io.Serializable;

/**
 * Empty serializable base class.
 */
public class BaseSerializable implements Serializable {

    /**
     * A fixed value keeps serialized instances readable after recompiling.
     */
    private static final long serialVersionUID = 1;
}
