/*
 * Abstract Serializable base with its own serialVersionUID fixed at 2.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableBase3 implements Serializable {
    private static final long serialVersionUID = 2L;
}
