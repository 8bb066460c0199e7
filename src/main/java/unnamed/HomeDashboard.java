package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Modules are added in a fixed order. The navigator registration happens after the first seven and
 * before the recycler module.
 */
public final class HomeDashboard extends ModuleHost2 {
    public static final DashboardCompanion companion = new DashboardCompanion(null);

    public HomeDashboard() {
        // Mask 2 leaves the second argument at its default for each module.
        ModuleHost2.addModuleDefault(this, new FileListFragment(), null, 2, null);
        ModuleHost2.addModuleDefault(this, new FileExplorerFragment(), null, 2, null);
        ModuleHost2.addModuleDefault(this, new CreateMenuFragment(), null, 2, null);
        ModuleHost2.addModuleDefault(this, new FileExplorerFragment2(), null, 2, null);
        ModuleHost2.addModuleDefault(this, new ActionModeFragment2(), null, 2, null);
        ModuleHost2.addModuleDefault(this, new FileBrowserFragment(), null, 2, null);
        ModuleHost2.addModuleDefault(this, new ToolbarMenuFragment(), null, 2, null);
        AppServices.INSTANCE.getNavigator().register(this);

        // The recycler and view-group ids are set before the fragment is added as a module.
        RecyclerFragment fragment = new RecyclerFragment();
        fragment.setRecyclerId(ResourceIds12.recycler);
        fragment.setViewGroupId(ResourceIds12.viewGroup);
        ModuleHost2.addModuleDefault(this, fragment, null, 2, null);
    }

    public static final class DashboardCompanion {
        public DashboardCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public DashboardCompanion() {
        }
    }
}
