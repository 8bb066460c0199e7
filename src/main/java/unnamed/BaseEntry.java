/*
 * Abstract base for menu-style entries identified by an integer code and a text label, with an
 * enabled flag and a list index that starts at -1. Subclasses supply a descriptor and the action
 * run against an ExplorerFragment.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseEntry {
    public boolean enabled;

    public final int code;
    
    public final String label;
    public int index;

    public BaseEntry(int code, String label) {
        // Calling getClass() makes a null label fail at once with a NullPointerException.
        label.getClass();
        this.code = code;
        this.label = label;
        // -1 means the entry has no position until setIndex is called.
        this.index = -1;
    }
    
    public final void setIndex(int index) {
        this.index = index;
    }
    
    public final int getIndex() {
        return this.index;
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    public final int getCode() {
        return this.code;
    }
    
    public abstract FeatureKey createDescriptor();
    
    public abstract void execute(
        ExplorerFragment fragment,
        Function1<? super ToolbarItemBase, Unit> callback 
    );

    public ToolbarItemBase resolve(PageState state) {
        state.getClass();
        // By default every non-null state resolves to no item. A null state still throws.
        return null;
    }
    
    public final String getLabel() {
        return this.label;
    }
    
    public BaseEntry(int code, int labelId) {
        // The label text is read from the application's string resources before delegating.
        this(code, AppContext2.getInstance().getString(labelId));
    }
}
