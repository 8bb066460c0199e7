package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The files page's parts, in a fixed order: the path bar, the create menu, the explorer, the
 * selection, the toolbar, then the list with its view ids. Parts that can't be built yet have no entry (their files say what they wait on).
 */
public final class HomeDashboard extends ActionContext {
    public static final DashboardCompanion companion = new DashboardCompanion(null);

    public HomeDashboard() {
        // Mask 2 leaves the second argument at its default for each module.
        ActionContext.addItemDefault(this, new FileExplorerFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new CreateMenuFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new FileExplorerFragment2(), null, 2, null);
        ActionContext.addItemDefault(this, new ActionModeFragment2(), null, 2, null);
        ActionContext.addItemDefault(this, new ToolbarMenuFragment2(), null, 2, null);

        // The recycler and view-group ids are set before the fragment is added as a module.
        FileListPart fragment = new FileListPart();
        fragment.setRecyclerId(ResourceIds12.recycler);
        fragment.setViewGroupId(ResourceIds12.viewGroup);
        ActionContext.addItemDefault(this, fragment, null, 2, null);

        // The list's drag bar part (RecyclerFragment is CardFragment, the scroller part).
        CardFragment card = new CardFragment();
        card.setRecyclerId(ResourceIds12.recycler);
        card.setContainerId(ResourceIds12.viewGroup);
        ActionContext.addItemDefault(this, card, null, 2, null);
    }

    public static final class DashboardCompanion {
        public DashboardCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public DashboardCompanion() {
        }
    }
}
