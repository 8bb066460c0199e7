package unnamed;

/**
 * A timed source of observer data
 */
public interface TimedSource {

    /**
     * Dispatches data to the given listener.
     *
     */
    void dispatch(UploadEventListener uploadEventListener, int byteCount, int totalBytes);

    /**
     * Returns the timestamp associated with this source.
     *
     * @return the timestamp
     */
    long getTimestamp();

    /**
     * Returns the observers.
     *
     * @return the observers
     */
    TaskFuture<Observer2> getObservers();

    /**
     * Gets label.
     *
     * @return the label
     */
    String getLabel();
}
