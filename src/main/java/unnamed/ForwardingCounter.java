/*
 * Implements SessionController with only two working parts: recordEvent forwards each event
 * unchanged to the delegate, and the end time is stored and returned. The start time and duration
 * always read 0, setStartTime and clear do nothing, openSession returns null, and hasSession
 * always reports false.
 */
package unnamed;

import java.util.Map;

public final class ForwardingCounter implements SessionController {
    public final SessionDelegate delegate;
    /**
     * Written only by setEndTime and read only by getEndTime; nothing else in this class uses it.
     */
    public long value;

    public ForwardingCounter(SessionDelegate sessionDelegate) {
        this.delegate = sessionDelegate;
    }

    @Override
    public long getDuration() {
        return 0L;
    }

    @Override
    public long getEndTime() {
        return this.value;
    }

    @Override
    public long getStartTime() {
        return 0L;
    }

    @Override
    public void recordEvent(EventTracker.EventKey eventKey, Frame frame, Map<String, ? extends Object> map, long time) {
        this.delegate.recordEvent(eventKey, frame, map, time);
    }

    @Override
    public void setEndTime(long time) {
        this.value = time;
    }

    @Override
    public EventTracker.SessionHandle openSession(EventTracker.EventKey eventKey) {
        return null;
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean hasSession(EventTracker.EventKey eventKey) {
        return false;
    }

    @Override
    public void setStartTime(long time) {
    }
}
