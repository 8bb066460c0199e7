package unnamed;

import org.slf4j.Logger;

public class Closable {

    public static final Logger logger = c96.final__2(Closable.class);

    public boolean closed = false;

    /**
     * Only sets the flag. No resources are released here.
     */
    public final synchronized void close() {
        this.closed = true;
    }
}
