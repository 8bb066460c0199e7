/*
 * Contract for objects that write their content into a ResponseWrapper.
 */
package unnamed;

import java.io.IOException;

public interface Writable {
    public void writeTo(ResponseWrapper response) throws IOException;
}
