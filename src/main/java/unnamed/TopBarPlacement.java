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
            Context context, ActionContext chain, boolean longPress, boolean delayed
    ) {
        context.getClass();
        chain.getClass();
        NavigationTree.INSTANCE.getEditorTopLayout().reset();
        ReaderCallbacks callbacks = chain.findComponent(ReaderCallbacks.class);
        if (callbacks != null) {
            callbacks.openSettingsScreen();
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
