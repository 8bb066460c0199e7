/*
 * Serializable KeyValueStore4 whose getValue always throws NullPointerException through throw
 * null.
 */
package unnamed;

import java.io.Serializable;

public class ServiceStub implements KeyValueStore4, Serializable {

    @Override
    public Object getValue() {
        throw null;
    }
}
