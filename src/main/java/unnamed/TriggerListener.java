package unnamed;

/**
 * Told how far a toggle gesture has gone: pressed while it lasts, its progress from 0 to 1.
 */
public interface TriggerListener {
    void onProgress(boolean pressed, Float progress);
}
