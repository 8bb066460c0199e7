package unnamed;

/**
 * A state of the activity colour mask machine: it hears the tracked activities' lifecycle and the
 * mask mode the settings hand it.
 */
public abstract class Machine extends Router implements ActivityLifecycleTracker.LifecycleCallbacks {

    /** Takes the mask mode that is now in force. */
    public abstract void handleEvent(ActivityColorMaskMode mode);

    /** True while this state lays the mask over screens. */
    public abstract boolean isReady();
}
