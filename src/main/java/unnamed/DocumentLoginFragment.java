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

        public final void putDirNameInIntent(Intent intent, String str) {
            intent.putExtra("document_login_dir_name", str);
        }

        public final void putDirNameInBundle(Bundle bundle, String str) {
            bundle.putString("document_login_dir_name", str);
        }
    }

    @Override // unnamed.BaseLoginActivity
    public void performLogin(Bundle options, final LaunchCallback<Unit> callback) {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            callback.onSuccess(Unit.INSTANCE);
            try {
                activity.startActivityForResult(StorageRoot.picker.createIntent(), 1001);
                return;
            } catch (ActivityNotFoundException error) {
                callback.onLaunchFailure("no_activity_found", error);
                return;
            }
        }
        LaunchCallback.onLaunchFailure$default(callback, "no_activity", null, 2, null);
    }

    @Override // unnamed.BaseLoginActivity
    public void handleResult(int requestCode, Intent data, Bundle options, final LaunchCallback<Object> callback) {
        Uri data2 = data != null ? data.getData() : null;
        if (data2 == null) {
            LaunchCallback.onLaunchFailure$default(callback, "no_uri", null, 2, null);
            return;
        }
        Activity activity = getActivity();
        String str = null;
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                str = intent.getStringExtra("document_login_dir_name");
            }
        }
        if (str == null) {
            str = options != null ? options.getString("document_login_dir_name") : null;
        }
        TaskExtKt.runWithContext$default(TaskExtKt2.simplify(new DocumentLoginTask(str), data2), ChapterStoreFactory.forLifecycle(this), null, 2, null).onSuccess(da -> {
            callback.onSuccess((DocumentDirAuth) da);
            return Unit.INSTANCE;
        }).onFailure(error -> {
            callback.onLaunchFailure("doc_task_failed", (Throwable) error);
            return Unit.INSTANCE;
        }).start();
    }
}
