/*
 * Deprecated single-method contract for writing content to a given OutputStream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

@Deprecated
public interface OutputWriter {
    void writeTo(OutputStream stream) throws IOException;
}
