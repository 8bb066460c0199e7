package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class TopLayoutBarDelegate extends ItemClickHandler {

    public final BarPosition position = BarPosition.TOP_LAYOUT;
    public final TreeNode repository = NavigationTree.INSTANCE.getEditorTopLayout();

    @NotNull
    @Override
    public BarPosition createViewModel() {
        return position;
    }

    @Override
    public void onClick(@NotNull Context ctx, @NotNull ActionContext host, boolean byMouse, boolean longClick) {
        // Clicking the bar resets the top-layout node fetched fresh from NavigationTree.
        NavigationTree.INSTANCE.getEditorTopLayout().reset();
        BarView barView = host.getComponent(BarView.class);
        // A host without a BarView only gets the reset, with no refresh.
        if (barView != null) barView.refresh();
    }

    @NotNull
    @Override
    public TreeNode getDecoration() {
        return repository;
    }

}
