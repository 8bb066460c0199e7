/*
 * Top-bar tool fixed to the NAVIGATION position whose badge model is the edit navigation node; a
 * click shows the ShowableDialog component of the action context.
 */
package unnamed;

import android.content.Context;

public final class NavigationFeature extends TopTool {

    public final BarPosition type;

    public final TreeNode descriptor;

    public NavigationFeature() {
        super();
        this.type = BarPosition.NAVIGATION;
        this.descriptor = NavigationTree.INSTANCE.getEditNav();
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
    public void onClick(final Context context, final ActionContext actionContext, final boolean z, final boolean z2) {

        // These getClass calls throw NullPointerException early if either argument is null.
        context.getClass();
        actionContext.getClass();

        ShowableDialog dialog = actionContext.requireComponent(ShowableDialog.class);

        dialog.show();

    }
}
