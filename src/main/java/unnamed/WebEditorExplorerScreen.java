/*
 * Defines an always-enabled explorer entry for the web editor. Executing it opens a web view at
 * the configured home URL through the navigate callback. Resolving a saved page state reopens its
 * stored URL.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebEditorExplorerScreen extends BaseEntry {

    public final FeatureKey featureType = FeatureKey.EDITOR_EXPLORER_WEB;
    public final boolean navigable;

    public WebEditorExplorerScreen() {
        super(DrawableIds2.drawableLowerW0, ResourceIds10.ze);
        navigable = true;
    }

    @Override
    public FeatureKey createDescriptor() {
        return featureType;
    }

    @Override
    public boolean isEnabled() {
        return navigable;
    }

    @Override
    public void execute(ExplorerFragment sender, Function1<? super ToolbarItemBase, Unit> navigate) {
        sender.getClass();
        navigate.getClass();
        // The home URL comes from editor settings each time, so a changed setting applies on the
        // next execute.
        String homepage = EditorSettings.INSTANCE.getHomeUrl();
        WebViewFragment web = new WebViewFragment(homepage);
        navigate.invoke(web);
    }

    @Override
    public ToolbarItemBase resolve(PageState state) {
        state.getClass();
        String url = state.getContent();
        // A null or empty stored URL defers to the base resolution rather than opening a blank web
        // view.
        if (url != null && url.length() != 0) {
            return new WebViewFragment(url);
        }
        return super.resolve(state);
    }
}
