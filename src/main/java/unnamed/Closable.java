/*
 * Holds a closed flag that close() sets under the instance lock, plus one shared class logger.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Closable {

    public static final Logger logger = LoggerFactory.getLogger(Closable.class);

    public boolean closed = false;

    public final synchronized void close() {
        this.closed = true;
    }
}
