package unnamed;

/**
 * Element holding a millisecond timestamp; UID_CHARS is shared by all instances.
 */
public class UidHolder implements Element2 {

    public static final char[] UID_CHARS = new char[]{'U', 'I', 'D'};

    public long timeMillis;
}
