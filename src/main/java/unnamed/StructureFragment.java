package unnamed;

/**
 * The book screen's structure tab (ContentTabsFragment's first tab): a fragment whose parts are
 * the book screen's structure parts, WidgetRegistry.
 */
public final class StructureFragment extends DelegateFragment {
    public final int layoutRes = LayoutIds.fragmentStructure;
    public ActionContext events = new WidgetRegistry();

    public static StructureFragment newInstance() {
        return new StructureFragment();
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public ActionContext getCachedEvents() {
        return this.events;
    }

    @Override
    public void setCachedEvents(ActionContext events) {
        this.events = events;
    }
}
