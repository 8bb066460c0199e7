package unnamed;

import android.content.Context;

public final class TopBarPlacement extends TopTool {

    public final TreeNode scope;

    public final BarPosition placement;

    /**
     * Both arguments must be non-null. Resets the shared top-bar node, then opens the bar's
     * layout through the chain's ReaderCallbacks if one is present. Without one, only the node
     * changes.
     */
    @Override
    public void onClick(
            Context clipboard, ActionContext packageName, boolean context2, boolean query
    ) {
        clipboard.getClass();
        packageName.getClass();
        NavigationTree.INSTANCE.getEditorTopLayout().reset();
        ReaderCallbacks entries = packageName.findComponent(ReaderCallbacks.class);
        if (entries != null) {
            entries.openSettingsScreen();
        }
    }

    @Override
    public TreeNode getBadgeModel() {
        return this.scope;
    }

    @Override
    public BarPosition getMode() {
        return this.placement;
    }

    public TopBarPlacement() {
        // scope is the same shared node that onClick resets.
        this.scope = NavigationTree.INSTANCE.getEditorTopLayout();
        this.placement = BarPosition.TOP_LAYOUT;
    }
}
