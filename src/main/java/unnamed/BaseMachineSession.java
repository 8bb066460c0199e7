/*
 * An abstract Router session bound to a Pipeline2 machine, with a tag taken from that machine's
 * key and a session id. generateSessionId stores a new id, isCurrentSession compares against it,
 * and onExit and onResult clear it after their superclass work. The other hooks are empty defaults
 * for subclasses to override.
 */
package unnamed;

import android.os.Parcelable;

public abstract class BaseMachineSession extends Router {
    /**
     * Volatile, so an id written or cleared on one thread is seen by isCurrentSession on another.
     */
    public volatile String sessionId;
    public String tag;
    public Pipeline2<?, ?> machine2;

    public BaseMachineSession() {
    }

    /**
     * Calls machine.getKey(), so machine must not be null; returns this so calls can be chained.
     */
    public final BaseMachineSession withMachine(Pipeline2<?, ?> machine) {
        setMachine(machine);
        setTag(machine.getKey());
        return this;
    }

    @Override
    public void onExit() {
        super.onExit();
        clearSessionId();
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        clearSessionId();
    }

    public void onRecover(Object state2, ReadBundle input, Object error, Throwable throwable) {
    }

    public void onEnter(Object state2) {
    }

    public void onExit(Object oldState, Transition<?> transition, Object input) {
    }

    public void onTransition(int status, Object oldState, Object newState, Transition<Object> transition, Object input, Throwable throwable, Object error2) {
    }

    public void onError(Object oldState, Object newState, Object input, Throwable throwable, Object error) {
    }

    public void onRestore(Parcelable currentState, Transition<?> transition, Object errorState) {
    }

    /**
     * Defaults to false; subclasses override it to allow retries.
     */
    public boolean isRetryable() {
        return false;
    }

    public final String generateSessionId() {
        // The id joins the state, the clock and a counter with underscores; for a state "S" at
        // time 1000 with next id 7, the result is "S_1000_7".
        String newSessionId = getState() + "_" + System.currentTimeMillis() + "_" + CommonUtilsKt.nextId();
        sessionId = newSessionId;
        return newSessionId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final boolean isCurrentSession(Object mid) {
        return Objects2.areEqual(sessionId, mid);
    }

    public final void clearSessionId() {
        sessionId = null;
    }

    public final Pipeline2<?, ?> getMachine2() {
        Pipeline2<?, ?> result = machine2;
        if (result != null) {
            return result;
        }
        // An unset machine is reported through Objects2.throwUninitialized before the method falls
        // back to null.
        Objects2.throwUninitialized("machine");
        return null;
    }

    public final void setMachine(Pipeline2<?, ?> machine) {
        machine2 = machine;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }
}
