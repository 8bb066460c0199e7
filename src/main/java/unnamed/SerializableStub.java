/*
 * A serializable StorageAccess whose getObject always throws a NullPointerException when called.
 */
package unnamed;

import java.io.Serializable;

public class SerializableStub implements StorageAccess, Serializable {

    public Object getObject() {
        throw null;
    }

}
