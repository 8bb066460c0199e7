/*
 * Creates ComponentPresenter instances by class, returning a new object on each call. createOrNull
 * compares the requested class against four supported classes in turn and returns null for
 * anything else. create calls it and throws IllegalArgumentException when the result is null, so
 * callers that cannot handle null should use create. The shared instance holds no state.
 */
package unnamed;

public final class ProcessorFactory {
    public static final ProcessorFactory instance = new ProcessorFactory();

    public final ComponentPresenter create(Class<? extends ComponentPresenter> type) {
        ComponentPresenter presenter = this.createOrNull(type);
        if (presenter != null) {
            return presenter;
        } else {
            throw new IllegalArgumentException("Unknown type: " + type);
        }
    }

    public final ComponentPresenter createOrNull(Class<? extends ComponentPresenter> type) {
        Object result;
        if (KotlinStubsKt.objectsEqual(type, PopupLayoutHelper.class)) {
            result = new PopupLayoutHelper();
        } else if (KotlinStubsKt.objectsEqual(type, KeyboardToolbarFragment.class)) {
            result = new KeyboardToolbarFragment();
        } else if (KotlinStubsKt.objectsEqual(type, ToolPanelFragment.class)) {
            result = new ToolPanelFragment();
        } else if (KotlinStubsKt.objectsEqual(type, ToolbarSearchPanel.class)) {
            result = new ToolbarSearchPanel();
        } else {
            result = null;
        }

        // Supporting a new presenter means adding a branch above, otherwise create rejects it.
        return (ComponentPresenter) result;
    }
}
