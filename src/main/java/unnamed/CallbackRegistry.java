package unnamed;

import java.util.ArrayList;

public final class CallbackRegistry {
    public final ArrayList<Callback> callbacks = new ArrayList<>();

    public final void dispatch() {
        for (int callbackIndex = EmptyLists.lastIndex(this.callbacks); -1 < callbackIndex; callbackIndex--) {
            this.callbacks.get(callbackIndex).run();
        }
    }
}
