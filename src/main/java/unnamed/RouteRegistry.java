package unnamed;

/**
 * Each outline item type gets its own binder, registered at construction.
 */
public final class RouteRegistry extends HostContainer {

    public gj4<? super ItemEvent, jab> onError;
    public gj4<? super ItemEvent, jab> onSuccess;

    public RouteRegistry() {
        register(OutlineTitleItem.class, new ActionAdapter());
        register(OutlineParagraphItem.class, new ButtonItemBinder());
    }

    /**
     * Both callbacks stay null until set. The casts only narrow the stored wildcard type.
     */
    public final gj4<ItemEvent, jab> getOnSuccess() {
        return (gj4<ItemEvent, jab>) onSuccess;
    }

    public final gj4<ItemEvent, jab> getOnError() {
        return (gj4<ItemEvent, jab>) onError;
    }

    public final void setOnSuccess(gj4<? super ItemEvent, jab> function1) {
        onSuccess = function1;
    }

    public final void setOnError(gj4<? super ItemEvent, jab> function1) {
        onError = function1;
    }
}
