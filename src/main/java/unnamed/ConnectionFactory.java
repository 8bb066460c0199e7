/*
 * Declares one call that produces a WireValue and may fail with an IOException.
 */
package unnamed;

import java.io.IOException;

public interface ConnectionFactory {
   WireValue connect() throws IOException;
}
