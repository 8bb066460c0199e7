/*
 * Writes JSON names and booleans. Each call returns a JsonStreamWriter, so calls can be chained.
 */
package unnamed;

import java.io.IOException;

public interface JsonStreamWriter {
   JsonStreamWriter writeName(String name) throws IOException;

   JsonStreamWriter writeBoolean(boolean value) throws IOException;
}
