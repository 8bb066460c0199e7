package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each outline item type gets its own binder, registered at construction.
 */
public final class RouteRegistry extends HostContainer {

    public Function1<? super ItemEvent, Unit> onError;
    public Function1<? super ItemEvent, Unit> onSuccess;

    public RouteRegistry() {
        register(OutlineTitleItem.class, new ActionAdapter());
        register(OutlineParagraphItem.class, new ButtonItemBinder());
    }

    /**
     * Both callbacks stay null until set. The casts only narrow the stored wildcard type.
     */
    public final Function1<ItemEvent, Unit> getOnSuccess() {
        return (Function1<ItemEvent, Unit>) onSuccess;
    }

    public final Function1<ItemEvent, Unit> getOnError() {
        return (Function1<ItemEvent, Unit>) onError;
    }

    public final void setOnSuccess(Function1<? super ItemEvent, Unit> function1) {
        onSuccess = function1;
    }

    public final void setOnError(Function1<? super ItemEvent, Unit> function1) {
        onError = function1;
    }
}
