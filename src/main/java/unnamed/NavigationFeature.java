package unnamed;

import android.content.Context;

public final class NavigationFeature extends TopTool {

    public final BarPosition type;

    public final TreeNode descriptor;

    /**
     * The type is always NAVIGATION. The descriptor is read from the shared tree once, at
     * construction.
     */
    public NavigationFeature() {
        super();
        this.type = BarPosition.NAVIGATION;
        NavigationTree tree2 = NavigationTree.INSTANCE;
        this.descriptor = tree2.getEditNav();
    }

    @Override
    public TreeNode getBadgeModel() {
        return this.descriptor;
    }

    @Override
    public BarPosition getMode() {
        return this.type;
    }

    @Override
    public void onClick(final Context context, final ActionContext contextEnabled, final boolean z, final boolean z2) {

        context.getClass();
        contextEnabled.getClass();

        ShowableDialog contentPadding = contextEnabled.requireComponent(ShowableDialog.class);

        contentPadding.show();

    }
}
