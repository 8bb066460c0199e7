/*
 * Runs a two-step login. performLogin opens a storage picker for a result under request code 1001,
 * and handleResult turns the picked Uri into a DocumentDirAuth by running a DocumentLoginTask. A
 * directory name travels under the "document_login_dir_name" key: the Companion helpers put it
 * into an Intent or Bundle, and handleResult reads it back from the host activity's intent first,
 * then from the options bundle. Failures go to the callback's onLaunchFailure with a short reason
 * code such as "no_uri" or "doc_task_failed".
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DocumentLoginFragment extends BaseLoginActivity<Unit, Object, DocumentDirAuth> {

    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void putDirNameInIntent(Intent intent, String dirName) {
            intent.putExtra("document_login_dir_name", dirName);
        }

        public final void putDirNameInBundle(Bundle bundle, String dirName) {
            bundle.putString("document_login_dir_name", dirName);
        }
    }

    @Override // unnamed.BaseLoginActivity
    public void performLogin(Bundle options, final LaunchCallback<Unit> callback) {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // Success is reported before the picker starts; if no activity can handle the picker
            // intent, onLaunchFailure then follows on the same callback.
            callback.onSuccess(Unit.INSTANCE);
            try {
                activity.startActivityForResult(StorageRoot.picker.createIntent(), 1001);
                return;
            } catch (ActivityNotFoundException error) {
                callback.onLaunchFailure("no_activity_found", error);
                return;
            }
        }
        // Reached when there is no activity or it is finishing; mask 2 leaves the error argument
        // at its default.
        LaunchCallback.onLaunchFailure$default(callback, "no_activity", null, 2, null);
    }

    @Override // unnamed.BaseLoginActivity
    public void handleResult(int requestCode, Intent data, Bundle options, final LaunchCallback<Object> callback) {
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) {
            LaunchCallback.onLaunchFailure$default(callback, "no_uri", null, 2, null);
            return;
        }
        Activity activity = getActivity();
        String dirName = null;
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                dirName = intent.getStringExtra("document_login_dir_name");
            }
        }
        // The activity intent wins, the options bundle is only a fallback, and dirName can still
        // be null after both.
        if (dirName == null) {
            dirName = options != null ? options.getString("document_login_dir_name") : null;
        }
        // The task is bound to this fragment's lifecycle through ChapterStoreFactory.forLifecycle
        // and runs only once start() is called at the end of the chain.
        TaskExtKt.runWithContext$default(TaskExtKt2.simplify(new DocumentLoginTask(dirName), uri), ChapterStoreFactory.forLifecycle(this), null, 2, null).onSuccess(auth -> {
            callback.onSuccess((DocumentDirAuth) auth);
            return Unit.INSTANCE;
        }).onFailure(error -> {
            callback.onLaunchFailure("doc_task_failed", (Throwable) error);
            return Unit.INSTANCE;
        }).start();
    }
}
