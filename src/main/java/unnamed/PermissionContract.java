/*
 * Asks for one runtime permission and reports the outcome as a Boolean. getSynchronousResult
 * answers true at once when the permission is already held, so no request is launched; otherwise
 * createIntent sends the single permission through the multiple-permissions request intent and
 * parseResult reads the grant results that come back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;

public final class PermissionContract extends ActivityResultContract<String, Boolean> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull String input) {
        return ActivityResultContracts.RequestMultiplePermissions.Companion.createIntent$activity_release(new String[]{input});
    }

    @Override
    public Boolean parseResult(int resultCode, @Nullable Intent intent) {
        // A cancelled request, or one with no result data, counts as not granted.
        if (intent == null || resultCode != Activity.RESULT_OK) return false;

        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null) return false;
        // One granted entry is enough for true; with a single permission requested this is that
        // permission's own result.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) return true;
        }

        return false;
    }

    @Override
    public ActivityResultContract.SynchronousResult<Boolean> getSynchronousResult(@NonNull Context context, @NonNull String input) {
        if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) {
            return new ActivityResultContract.SynchronousResult<>(true);
        }

        // Null tells the caller to launch the request intent.
        return null;
    }
}
