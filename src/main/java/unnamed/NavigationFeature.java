package unnamed;

import android.content.Context;

public final class NavigationFeature extends Action2 {

    public final ContextType type;

    public final TreeNode descriptor;

    /**
     * The type is always NAVIGATION. The descriptor is read from the shared tree once, at
     * construction.
     */
    public NavigationFeature() {
        super();
        this.type = ContextType.NAVIGATION;
        NavigationTree tree2 = NavigationTree.instance;
        this.descriptor = tree2.getEditNav();
    }

    @Override
    public TreeNode getDescriptor() {
        return this.descriptor;
    }

    @Override
    public ContextType getType() {
        return this.type;
    }

    @Override
    public void dispatchEvent(final Context context, final ActionContext contextEnabled, final boolean z, final boolean z2) {

        context.getClass();
        contextEnabled.getClass();

        ShowableDialog contentPadding = contextEnabled.requireComponent(ShowableDialog.class);

        contentPadding.show();

    }
}
