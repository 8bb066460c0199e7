/*
 * Base for toolbar items that carry a numeric code, a display label and an integer state that
 * starts at -1 until setState changes it. Subclasses must supply subscribe and createNode, and
 * parse returns null unless a subclass overrides it. The constructor that takes a resource id
 * looks up the text through ResourceProvider and then hands it to the String constructor.
 */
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

    public final void setState(int state) {
        this.state = state;
    }

    public ToolbarItem parse(PageState pageState) {
        return null;
    }

    public abstract void subscribe(ExplorerFragment explorerFragment, UnaryFunction<? super ToolbarItem, Unit> unaryFunction);

    public AbstractItem(int code, int labelRes) {
        this(code, ResourceProvider.getInstance().getString(labelRes));
    }

    public AbstractItem(int code, String label) {
        this.code = code;
        this.label = label;
        this.state = -1;
    }

    public abstract ActionMode createNode();
}
