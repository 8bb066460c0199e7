/*
 * Runs a stored unit-returning ResultFunction: execute receives the held action as a plain Object,
 * casts it and invokes it once.
 */
package unnamed;

import kotlin.Unit;

public final class ActionInvoker extends WeakRefTask {
    public ActionInvoker(ResultFunction<Unit> action) {
        super(action);
    }

    @Override
    public void execute(Object action) {
        invoke((ResultFunction) action);
    }

    public void invoke(ResultFunction<Unit> action) {
        action.invoke();
    }
}
