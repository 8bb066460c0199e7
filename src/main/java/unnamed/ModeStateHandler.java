package unnamed;

public final class ModeStateHandler extends ModuleHost2 {
    public final int mode;

    public ModeStateHandler(int mode) {
        super();
        this.mode = mode;
        initialize();
    }

    /**
     * The tabs fragment is always added first. For mode 0 only, a page switcher follows, so it
     * sits after the tabs.
     */
    public final void initialize() {
        BottomSheetTabsFragment tabsFragment = new BottomSheetTabsFragment();
        tabsFragment.setSelectedTab(this.mode);
        ModuleHost2.addFragment$default(this, tabsFragment, null, 2, null);
        if (this.mode == 0) {
            ModuleHost2.addFragment$default(this, new PageSwitcherFragment(), null, 2, null);
        }
    }
}
