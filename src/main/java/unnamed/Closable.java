package unnamed;

public class Closable {

    public static final Logger7 logger = c96.final__2(Closable.class);

    public boolean closed = false;

    /**
     * Only sets the flag. No resources are released here.
     */
    public final synchronized void close() {
        this.closed = true;
    }
}
