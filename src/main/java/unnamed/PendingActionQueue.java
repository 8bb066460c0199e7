/*
 * Defers actions until a LifecycleOwner reaches a given state, keeping one list of waiting actions
 * per Lifecycle.State in an EnumMap. runOrDefer either runs an action at once or files it under
 * its state, and onStateChanged runs and empties the list filed under the state the owner is in
 * when an event arrives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;

public final class PendingActionQueue implements LifecycleListener2 {
    public final LifecycleOwner lifecycleOwner;
    public final EnumMap<androidx.lifecycle.Lifecycle.State, List<ResultFunction<Unit>>> pendingActions;

    public PendingActionQueue(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.pendingActions = new EnumMap<>(androidx.lifecycle.Lifecycle.State.class);
    }

    // Runs the action now if the owner has reached the state, otherwise keeps it until then
    public final void runOrDefer(androidx.lifecycle.Lifecycle.State state, ResultFunction<Unit> action) {

        if (this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(state)) {
            action.invoke();
        } else {
            List<ResultFunction<Unit>> listOfActions = this.pendingActions.get(state);
            if (listOfActions == null) {
                listOfActions = new ArrayList<>();
                this.pendingActions.put(state, listOfActions);
            }

            listOfActions.add(action);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {

        // Only the list for the exact current state runs: an action filed under STARTED runs on an
        // event after which the owner is STARTED. An action that calls runOrDefer for this same
        // state runs immediately instead of being appended during the loop.
        List<ResultFunction<Unit>> listOfActions = this.pendingActions.get(source.getLifecycle().getCurrentState());
        if (listOfActions != null) {
            for (ResultFunction<Unit> resultFunctionUnit : listOfActions) {
                resultFunctionUnit.invoke();
            }

            listOfActions.clear();
        }
    }
}
