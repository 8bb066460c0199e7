package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Modules are added in a fixed order. The navigator registration happens after the first seven and
 * before the recycler module.
 */
public final class HomeDashboard extends ActionContext {
    public static final DashboardCompanion companion = new DashboardCompanion(null);

    public HomeDashboard() {
        // Mask 2 leaves the second argument at its default for each module.
        ActionContext.addItemDefault(this, new FileListFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new FileExplorerFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new CreateMenuFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new FileExplorerFragment2(), null, 2, null);
        ActionContext.addItemDefault(this, new ActionModeFragment2(), null, 2, null);
        ActionContext.addItemDefault(this, new FileBrowserFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new ToolbarMenuFragment(), null, 2, null);
        AppServices.INSTANCE.getNavigator().register(this);

        // The recycler and view-group ids are set before the fragment is added as a module.
        RecyclerFragment fragment = new RecyclerFragment();
        fragment.setRecyclerId(ResourceIds12.recycler);
        fragment.setViewGroupId(ResourceIds12.viewGroup);
        ActionContext.addItemDefault(this, fragment, null, 2, null);
    }

    public static final class DashboardCompanion {
        public DashboardCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public DashboardCompanion() {
        }
    }
}
