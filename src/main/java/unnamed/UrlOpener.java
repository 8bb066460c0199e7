/*
 * Opens a URL from any caller by starting a view-URL intent from the application context, showing
 * a failure toast if starting it throws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import core.writer.App;

public final class UrlOpener extends BaseLinkOpener {
    @Override
    public void openLink(View view, String url) {
        try {
            App.Companion companion = App.Companion;
            Context context = companion.getContext();
            Intent urlIntent = IntentFactory.viewUrl(context, url);
            // Intent.FLAG_ACTIVITY_NEW_TASK, needed when starting from an application context
            var addFlags = urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Context ctx = companion.getContext();
            ctx.startActivity(addFlags);
        }
        catch (Exception e) {
            // Any exception, such as no app being able to handle the URL, turns into a failure
            // toast carrying the exception instead of propagating.
            ResourceToaster.showToast(StringProvider.get(), StringIds.operationFailed, e, 0, 4, null);
        }
    }

}
