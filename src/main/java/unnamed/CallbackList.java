package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;

public final class CallbackList {
    public final ArrayList<Action3> callbacks;

    public CallbackList() {
        ArrayList<Action3> arrayList = new ArrayList<Action3>();
        this.callbacks = arrayList;
    }

    // Runs the callbacks from the last one to the first one.
    public final void dispatchAll() {
        int i = CollectionsKt.getLastIndex(this.callbacks);
        while (-1 < i) {
            final Action3 action3 = this.callbacks.get(i);
            action3.invoke();
            i--;
        }
    }
}
