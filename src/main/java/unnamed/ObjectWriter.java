/*
 * Turns an object into text, either returned as a String or streamed into a Writer.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public interface ObjectWriter {

    String asString(Object object);

    void write(Object object, Writer writer) throws IOException;
}
