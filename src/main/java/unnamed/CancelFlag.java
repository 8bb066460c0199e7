/*
 * Holds a one-way cancellation flag: cancel() sets it under the object's lock, and nothing here
 * resets it.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CancelFlag {

    public static final Logger LOG = LoggerFactory.getLogger(CancelFlag.class);

    public boolean cancelled = false;

    public final synchronized void cancel() {
        this.cancelled = true;
    }
}
