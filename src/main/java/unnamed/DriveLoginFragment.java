/*
 * Login step for a Drive-backed storage. performLogin either replays a saved re-authentication
 * intent or hands off to the storage's login handler, and handleResult passes the returned intent
 * and a folder name to that same handler. Both methods report failure through LaunchCallback with
 * a short error code when the activity, the storage or the result is missing. The Companion writes
 * the folder name and the re-auth intent under the same keys that these methods read back.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DriveLoginFragment extends BaseLoginActivity {
    public static final Companion Companion = new Companion(null);

        /**
         * The keys written here must match the ones read in handleResult and performLogin, or the
         * saved values are never found.
         */
        public static final class Companion {
            public Companion() {
            }

            public final void putFolderName(Intent intent, String folderName) {
                intent.getClass();
                folderName.getClass();
                intent.putExtra("google_drive_login_folder_name", folderName);
            }

            public final void saveFolderName(Bundle bundle, String folderName) {
                bundle.getClass();
                folderName.getClass();
                bundle.putString("google_drive_login_folder_name", folderName);
            }

            public final void saveReAuthIntent(Bundle bundle, Intent intent) {
                bundle.getClass();
                intent.getClass();
                bundle.putParcelable("re_auth_intent", intent);
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

    @Override
    public void handleResult(int requestCode, Intent result, Bundle savedInstanceState, LaunchCallback<Object> callback) {
        callback.getClass();
        if (result == null) {
            // A null result means the launched activity returned no data, so nothing reaches the
            // login handler.
            LaunchCallback.onLaunchFailureDefault(callback, "no_activity_result", null, 2, null);
            return;
        }
        AuthAwareError authError = getStorage();
        // Only DriveStorage exposes the login handler; any other storage, or null, fails with
        // err_storage.
        if (!(authError instanceof DriveStorage)) {
            LaunchCallback.onLaunchFailureDefault(callback, "err_storage", null, 2, null);
            return;
        }
        FragmentActivity activity = getActivity();
        // folderName stays null when neither the intent nor the saved state holds it, and the
        // handler then receives null.
        String folderName = null;
        Intent activityIntent = activity != null ? activity.getIntent() : null;
        // The folder name from the hosting activity's intent wins over the saved state
        if (activityIntent == null || (folderName = activityIntent.getStringExtra("google_drive_login_folder_name")) == null) {
            if (savedInstanceState != null) {
                folderName = savedInstanceState.getString("google_drive_login_folder_name");
            }
        }
        ((DriveStorage) authError).getLoginHandler().handleLoginResult(this, result, folderName, callback);
    }

    @Override
    public void performLogin(Bundle savedInstanceState, LaunchCallback<Unit> callback) {
        Intent intent;
        callback.getClass();
        FragmentActivity activity = getActivity();
        // A missing or finishing activity cannot launch anything, so the call fails with
        // no_activity.
        if (activity != null && !activity.isFinishing()) {
            if (savedInstanceState != null) {
                intent = BundleUtils.getParcelable(savedInstanceState, "re_auth_intent", Intent.class);
            } else {
                intent = null;
            }
            // A saved re-auth intent is relaunched directly with request code 1001, and the
            // callback already sees success before the activity starts.
            if (intent != null) {
                callback.onSuccess(Unit.INSTANCE);
                activity.startActivityForResult(intent, 1001);
                return;
            }
            AuthAwareError authError = getStorage();
            if (!(authError instanceof DriveStorage)) {
                LaunchCallback.onLaunchFailureDefault(callback, "err_storage", null, 2, null);
            } else {
                ((DriveStorage) authError).getLoginHandler().startLogin(this, callback);
            }
        } else {
            LaunchCallback.onLaunchFailureDefault(callback, "no_activity", null, 2, null);
        }
    }
}
