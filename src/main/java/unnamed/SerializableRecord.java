/*
 * Serializable base type with no fields that pins serialVersionUID to 1.
 */
package unnamed;

import java.io.Serializable;

public class SerializableRecord implements Serializable {

    /**
     * Serialization version number
     */
    private static final long serialVersionUID = 1L;
}
