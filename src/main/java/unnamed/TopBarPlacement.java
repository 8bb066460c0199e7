package unnamed;

import android.content.Context;

public final class TopBarPlacement extends TopTool {

    public final ToggleState2 scope;

    public final EditorMode placement;

    /**
     * Both arguments must be non-null. Flips the shared top-bar toggle, then refreshes the chain's
     * LayoutHost if one is present. Without one, only the toggle changes.
     */
    @Override
    public void perform(
            Context clipboard, ActionContext packageName, boolean context2, boolean query
    ) {
        clipboard.getClass();
        packageName.getClass();
        AppGraph.INSTANCE.getTopBarToggle().toggle();
        LayoutHost entries = packageName.findComponent(LayoutHost.class);
        if (entries != null) {
            entries.refreshLayout();
        }
    }

    @Override
    public ToggleState2 getToggleState() {
        return this.scope;
    }

    @Override
    public EditorMode getPlacement() {
        return this.placement;
    }

    public TopBarPlacement() {
        // scope is the same shared toggle that perform flips.
        this.scope = AppGraph.INSTANCE.getTopBarToggle();
        this.placement = EditorMode.TOP_LAYOUT;
    }
}
