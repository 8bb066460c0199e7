package unnamed;

/**
 * Shares one Object instance whose identity alone can serve as a marker.
 */
public final class Sentinel {

    public static final Object sentinel = new Object();

    public static final Object getSentinel() {
        return sentinel;
    }
}
