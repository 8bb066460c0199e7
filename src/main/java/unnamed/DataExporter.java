/*
 * Writes an object to a stream for a path, and reads one back from a source.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface DataExporter {
   void serialize(Object data, String path, OutputStream stream) throws IOException;

   Object deserialize(NamedSource2 src) throws IOException;
}
