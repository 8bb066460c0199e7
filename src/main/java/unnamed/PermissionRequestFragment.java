/*
 * Sends the user to the screen from createSettingsIntent using request code 3. When a result with
 * that code comes back, it reports OK or canceled to the host activity, depending on whether
 * hasRequiredPermissions now holds.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PermissionRequestFragment extends PermissionFragment {

    public static final Companion Companion = new Companion(null);

    @Override
    public void requestPermissions() {
        ComponentActivity activity = getActivity();
        // Without a host activity no screen is started, so no result will arrive.
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(createSettingsIntent(), 3);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        // Only request code 3 belongs to this fragment; returning false leaves other results
        // unclaimed.
        if (requestCode != 3) {
            return false;
        }
        if (hasRequiredPermissions()) {
            finishOk(activity);
            return true;
        }
        // A returned result is still claimed even when permissions are missing; only the outcome
        // differs.
        finishCanceled(activity);
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
