/*
 * Base class for states run by a PlayerHolder machine, with event, entry and exit hooks that
 * subclasses override. It keeps volatile fields for a numeric state, the target and initial state
 * classes, and a running flag. moveTo hands transitions to the machine, which must first be set
 * through setMachine.
 */
package unnamed;

public abstract class State2 {
    public volatile int state;
    public volatile Class<?> targetState;
    public volatile Class<?> initialState;
    public volatile boolean running;
    public PlayerHolder<State2> machine;

    public void onEvent(Object argument) {
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    /**
     * Returns the machine set by setMachine; when none is set, it reports the uninitialized
     * machine property through PropertyChecks.
     */
    public final PlayerHolder<State2> getMachine() {
        PlayerHolder<State2> playerHolder = this.machine;
        if (playerHolder != null) {
            return playerHolder;
        }
        PropertyChecks.throwUninitialized("machine");
        return null;
    }

    public final void setMachine(PlayerHolder<State2> machine) {
        this.machine = machine;
    }

    public final void setInitialState(Class<?> cls) {
        this.initialState = cls;
    }

    public final Class<?> getTargetState() {
        return this.targetState;
    }

    public final void setTargetState(Class<?> cls) {
        this.targetState = cls;
    }

    public final int getState() {
        return this.state;
    }

    public final boolean isRunning() {
        return this.running;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Fills defaults from the mask bits: bit 2 clears argument to null, and bit 4 sets z to false.
     * For mask 6, moveTo(tClass, null, false) runs. A non-null marker goes to
     * UnsupportedCalls.fail instead of moving.
     */
    public static void moveTo$default(State2 currentState, Class tClass, Object argument, boolean z, int mask, Object marker) {
        if (marker == null) {
            if ((mask & 2) != 0) {
                argument = null;
            }
            if ((mask & 4) != 0) {
                z = false;
            }
            currentState.moveTo(tClass, argument, z);
            return;
        }
        UnsupportedCalls.fail("Super calls with default arguments not supported in this target, function: moveTo");
    }

    public final <T extends State2> void moveTo(Class<T> cls, Object argument, boolean z) {
        // Needs a machine already set, since getMachine checks for one.
        getMachine().moveTo(cls, argument, z);
    }
}
