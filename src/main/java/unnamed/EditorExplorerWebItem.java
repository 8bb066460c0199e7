/*
 * Toolbar item for the web explorer mode. Subscribing hands the callback a WebPageItem for the
 * configured default page at once. Parsing a saved page reuses its stored content when there is
 * some, and otherwise falls back to the inherited parsing.
 */
package unnamed;

import kotlin.Unit;

public final class EditorExplorerWebItem extends AbstractItem {

    public final ActionMode type = ActionMode.EDITOR_EXPLORER_WEB;

    public final boolean enabled18 = true;

    public EditorExplorerWebItem() {
        super(ResourceIds9.resourceIdSmallV0, StringIds.editorExplorerWeb);
    }

    @Override
    public ActionMode createNode() {
        return this.type;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled18;
    }

    @Override
    public void subscribe(
            ExplorerFragment loader,
            UnaryFunction<? super ToolbarItem, Unit> callback
    ) {
        callback.invoke(new WebPageItem(WebPreferences.INSTANCE.getCurrent().getDefaultPage()));
    }

    @Override
    public ToolbarItem parse(PageState page) {
        String pageContent = page.getContent();
        // Null content and empty content both take the inherited path.
        return pageContent == null || pageContent.length() == 0 ? super.parse(page) : new WebPageItem(pageContent);
    }
}
