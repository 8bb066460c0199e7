/*
 * Keyed implementation whose two methods each throw NullPointerException when called.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public class StubInputStream implements Keyed {
    public ByteArrayInputStream openStream() {
        throw null;
    }

    public boolean isEmpty() {
        throw null;
    }
}
