package unnamed;

public final class AlignmentSelectAction implements Thunk {
    public final int index;
    public final Object value;
    public final ThemeHost host;

    public AlignmentSelectAction(int index, Object value, ThemeHost host) {
        this.index = index;
        this.value = value;
        this.host = host;
    }

    @Override
    public Object invoke() {
        apply();
        return VoidResult.INSTANCE;
    }

    // Stores the chosen value and updates the label unless it is already selected.
    public final void apply() {
        // value must be a ColorValue, or the cast throws ClassCastException.
        ColorValue selected = (ColorValue) value;
        // Identity comparison is enough because enum constants are singletons.
        if (host.getModel().getValue() != selected) {
            host.getModel().setValue(selected);
            host.getAlignmentLabel().setText(selected.toString());
        }
    }
}
