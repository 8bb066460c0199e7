/*
 * Mutable holder for the nine parts of a page layout, all public fields set by the constructor;
 * only header and body have getters.
 */
package unnamed;

public class PageLayout implements CustomMarker {
    public LayoutHeader header;
    public SyncRecord body;
    public LongKey footer;
    public LayoutSidebar sidebar;
    public LayoutToolbar toolbar;
    public LayoutNavigation navigation;
    public IntValue status;
    public LayoutMenu menu;
    public String layoutName;

    /**
     * Stores each argument unchanged with no null checks, so any part may be absent.
     */
    public PageLayout(LayoutHeader header, SyncRecord body, LongKey footer,
                 LayoutSidebar sidebar, LayoutToolbar toolbar,
                 LayoutNavigation navigation, IntValue status,
                 LayoutMenu menu, String layoutName) {
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.sidebar = sidebar;
        this.toolbar = toolbar;
        this.navigation = navigation;
        this.status = status;
        this.menu = menu;
        this.layoutName = layoutName;
    }

    public LayoutHeader getHeader() { return this.header; }
    public SyncRecord getBody() { return this.body; }
}
