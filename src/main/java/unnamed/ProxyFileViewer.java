/*
 * Opens a print flow for a document passed through a ProxyActivity intent and closes the activity
 * afterwards. Companion.launch puts the params under "file_doc" and starts the activity. onReady
 * reads them back and sends a readable, non-empty file to PrintHelper, marking the fragment as
 * launched. Otherwise it shows a toast and finishes. onResumed finishes the activity once launched
 * is set, so returning from printing closes the empty proxy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import core.writer.activity.proxy.ProxyActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProxyFileViewer extends LayoutFragment2 {

    public static final Companion Companion = new Companion(null);
    /**
     * Set only after printing starts, so an earlier resume does not finish the activity before the
     * print flow opens.
     */
    public boolean launched;

    @Override
    public void onReady() {
        super.onReady();
        Activity activity = getActivity();
        Intent intent;
        FileArgs.Params params;
        if (activity != null && (intent = activity.getIntent()) != null) {
            params = PendingIntentKt.getParcelableExtraCompat(intent, "file_doc", FileArgs.Params.class);
        } else {
            params = null;
        }
        // A missing extra, a directory or a zero-length file all fall through to the error toast.
        if (params != null && params.getFile().isFile() && params.getFile().length() > 0L) {
            FileArgs fileArgs = new FileArgs(params);
            this.launched = true;
            PrintHelper.INSTANCE.print(activity, fileArgs, null);
            return;
        }
        // Uses the current locale resources instead of the activity, which may be null here.
        ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.V1, null, 0, 6, null);
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onResumed() {
        super.onResumed();
        if (this.launched) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context, FileArgs.Params params) {
            // The extra key must match the "file_doc" key that onReady reads.
            Intent intentCreateIntent = ProxyActivity.Companion.createIntent(ProxyFileViewer.class, null);
            intentCreateIntent.putExtra("file_doc", params);
            context.startActivity(intentCreateIntent);
        }

        public Companion() {
        }
    }
}
