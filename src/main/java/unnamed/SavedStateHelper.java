/*
 * Copies a BoundedHistory to and from TraceTreeData. saveState stores the current value and every
 * item, cast to Serializable. restoreState writes them back in the same order, replacing the
 * existing items. A null saved state clears the history and returns false.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** @noinspection unchecked*/
public final class SavedStateHelper {
    public static final <T> TraceTreeData saveState(BoundedHistory<T> boundedHistory) {
        T current = boundedHistory.getCurrent();
        // A non-null current value or item that is not Serializable causes a ClassCastException
        // here or in the loop.
        Serializable currentState = (Serializable) current;
        ArrayList newItems = new ArrayList();
        for (Object item : boundedHistory.getItems()) {
            newItems.add((Serializable) (item));
        }
        return new TraceTreeData(currentState, newItems);
    }

    public static final <T> boolean restoreState(BoundedHistory<T> boundedHistory, TraceTreeData savedState) {
        if (savedState == null) {
            boundedHistory.clear();
            return false;
        }
        boundedHistory.setCurrent((T) savedState.getCurrent());
        // The list is cleared first so the restored items replace the old ones instead of being
        // appended.
        boundedHistory.getItems().clear();
        for (Serializable item : savedState.getTraces()) {
            boundedHistory.getItems().add((T) item);
        }
        return true;
    }

}
