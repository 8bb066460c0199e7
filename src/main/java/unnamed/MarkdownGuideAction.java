/*
 * Reads the user's Markdown guide URL on every click. A null or empty URL shows a message from the
 * current resources; any other URL opens a web page fragment titled with the guide string and
 * shown in the click's activity.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Markdown guide menu action.
 * Opens the Markdown guide in a {@link WebPageFragment} when a guide URL is set;
 * otherwise shows a message.
 */
public final class MarkdownGuideAction extends TopTool {

    public final BarPosition guideType = BarPosition.MARKDOWN_GUIDE;

    @Override
    public BarPosition getMode() {
        return guideType;
    }

    @Override
    public void onClick(Context context, ActionContext chain, boolean closeDrawer, boolean withErrorLog) {
        String docUrl = Services.INSTANCE.getUser().getMarkdownGuideUrl();
        if (docUrl == null || docUrl.length() == 0) {
            // Returning here means no fragment is built or shown.
            ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.missingGuideUrlMessage, null, 0, 6, null);
            return;
        }

        // A context that is not a FragmentActivity passes null to showInActivity.
        FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;

        WebPageFragment webPageFragment = WebPageFragment.Companion.createDefault(
                WebPageFragment.companion,
                Strings3.formatInt(StringIds.markdownGuideTitle),
                docUrl,
                false,
                4,
                null);
        webPageFragment.showInActivity(fragmentActivity);
    }
}
