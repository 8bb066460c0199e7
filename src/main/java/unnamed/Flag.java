package unnamed;

/**
 * A switch that is on or off.
 */
public interface Flag {
    boolean isEnabled();
}
