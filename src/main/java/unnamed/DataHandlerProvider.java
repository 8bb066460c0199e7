/*
 * Exposes one getter for a jakarta.activation DataHandler that implementers supply.
 */
package unnamed;

import jakarta.activation.DataHandler;

public interface DataHandlerProvider {
 DataHandler getDataHandler();
}
