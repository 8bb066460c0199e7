package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;

public final class CallbackList {
    public final ArrayList<Action3> callbacks;

    public CallbackList() {
        this.callbacks = new ArrayList<Action3>();
    }

    // Runs the callbacks from the last one to the first one.
    public final void dispatchAll() {
        int i = CollectionsKt.getLastIndex(this.callbacks);
        while (-1 < i) {
            this.callbacks.get(i).invoke();
            i--;
        }
    }
}
