/*
 * Toolbar item built from fixed resource ids. Its createNode returns the public adSlot field as it
 * stands, which is null until someone assigns it, and subscribe only null-checks its two
 * arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdSlot extends AbstractToolbarItem {
    public EditorType adSlot;

    public AdSlot() {
        super(ColorIds.resourceIdZ, Constants.labelResId);
    }

    @Override
    public EditorType createNode() {
        return this.adSlot;
    }

    @Override
    public void subscribe(ExplorerFragment fragment, Function1<? super ToolbarItem, Unit> callback) {
        fragment.getClass();
        callback.getClass();
    }
}
