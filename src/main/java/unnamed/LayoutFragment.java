package unnamed;

public final class LayoutFragment extends SideStyleFragment {

    public final int layoutRes21 = AppResourceIds.layout_fragment;
    public ActionContext state = new SettingsScreen2();

    public int getLayoutRes() {
        return layoutRes21;
    }

    public ActionContext getCachedEvents() {
        return state;
    }

    /**
     * No null check. This replaces the fresh SettingsScreen2 set at construction.
     */
    public void setCachedEvents(ActionContext events) {
        this.state = events;
    }

    public LayoutFragment() {
    }
}
