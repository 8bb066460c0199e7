package unnamed;

/**
 * Told when a toggle's trigger is switched on or off and whether it is hidden.
 */
public interface TriggerListener {
    void onTriggerChanged(boolean enabled, boolean hidden);
}
