package unnamed;

import android.app.Activity;
import android.content.Context;

import core.writer.activity.MarkdownActivity;

/**
 * Markdown guide menu action.
 * Opens the Markdown guide, the asset that {@link MarkdownActivity} renders.
 */
public final class MarkdownGuideAction extends TopTool {

    /** The guide's path in the app's assets. */
    public static final String GUIDE_ASSET = "markdown_guide.md";

    public final BarPosition guideType = BarPosition.MARKDOWN_GUIDE;

    @Override
    public BarPosition getMode() {
        return guideType;
    }

    @Override
    public void onClick(Context context, ActionContext chain, boolean closeDrawer, boolean withErrorLog) {
        // A context that is not an activity opens nothing.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return;
        }
        MarkdownActivity.start(ActivityNavigator.Companion.from(activity), StringIds.markdownGuideTitle, GUIDE_ASSET);
    }
}
