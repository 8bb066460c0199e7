package unnamed;

import java.util.ArrayList;

public final class CallbackRegistry {
    /** The app's registry, whose handler makes the app's tips and sheets. */
    public static final CallbackRegistry instance = new CallbackRegistry();
    public DialogHandler handler;
    public final ArrayList<Runnable> callbacks = new ArrayList<>();

    /** The handler the app set at its start, or none. */
    public final DialogHandler getCallbacks() {
        return handler;
    }

    public final void setCallbacks(DialogHandler handler) {
        this.handler = handler;
    }

    /** Makes the app's dialogs: its tips through getSecondaryHandler. */
    public interface DialogHandler {
        DialogFactory3 getSecondaryHandler();
    }

    public final void dispatch() {
        for (int callbackIndex = kotlin.collections.CollectionsKt.getLastIndex(this.callbacks); -1 < callbackIndex; callbackIndex--) {
            this.callbacks.get(callbackIndex).run();
        }
    }
}
