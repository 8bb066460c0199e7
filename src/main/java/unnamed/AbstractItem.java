package unnamed;

import kotlin.Unit;

public abstract class AbstractItem {
    public boolean enabled;
    public final int code;
    public final String label;
    public int state;

    public final int getCode() {
        return this.code;
    }

    public final String getLabel() {
        return this.label;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int i) {
        this.state = i;
    }

    /**
     * Returns null unless overridden.
     */
    public ToolbarItem parse(PageState pageState) {
        return null;
    }

    public abstract void subscribe(ExplorerFragment explorerFragment, UnaryFunction<? super ToolbarItem, Unit> unaryFunction);

    public AbstractItem(int i, int labelRes) {
        // The label string is resolved once, here, and stored as the final label.
        this(i, ResourceProvider.getInstance().getString(labelRes));
    }

    public AbstractItem(int i, String str) {
        this.code = i;
        this.label = str;
        // The state is -1 until setState is called.
        this.state = -1;
    }

    public abstract ActionMode createNode();
}
