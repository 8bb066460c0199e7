/*
 * Serializable base class that pins its own serialVersionUID to 2.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
   private static final long serialVersionUID = 2L;
}
