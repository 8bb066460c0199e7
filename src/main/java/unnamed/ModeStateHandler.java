/*
 * Builds the items for a given mode: always a tab fragment with its tab chosen by the mode, plus a
 * page switcher when mode is 0.
 */
package unnamed;

public final class ModeStateHandler extends ActionContext {
    public final int mode;

    public ModeStateHandler(int mode) {
        super();
        // Must be set before initialize runs, because initialize reads it.
        this.mode = mode;
        initialize();
    }

    public final void initialize() {
        BottomSheetTabsFragment tabsFragment = new BottomSheetTabsFragment();
        tabsFragment.setSelectedTab(this.mode);
        ActionContext.addItemDefault(this, tabsFragment, null, 2, null);
        if (this.mode == 0) {
            ActionContext.addItemDefault(this, new PageSwitcherFragment(), null, 2, null);
        }
    }
}
