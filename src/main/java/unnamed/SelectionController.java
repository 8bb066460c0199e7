package unnamed;

public final class SelectionController extends MultiTypeAdapter {
    public BinaryFunction<? super Integer, ? super TextMatch, VoidResult> callback;

    public SelectionController() {
        // The item delegate for TextMatch is registered once, at construction.
        register(TextMatch.class, new ActionButtonDelegate());
    }

    /**
     * The cast narrows the wildcard type unchecked. The result is null until setCallback is
     * called.
     */
    public final BinaryFunction<Integer, TextMatch, VoidResult> getCallback() {
        return (BinaryFunction<Integer, TextMatch, VoidResult>) this.callback;
    }

    public final void setCallback(BinaryFunction<? super Integer, ? super TextMatch, VoidResult> binaryFunction) {
        this.callback = binaryFunction;
    }
}
