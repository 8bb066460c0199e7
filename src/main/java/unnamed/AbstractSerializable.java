/*
 * Base for serializable types, each required to supply its own toString.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractSerializable implements Serializable {
    private static final long serialVersionUID = -5822459626751992278L;

    @Override
    public abstract String toString();
}
