/*
 * An abstract base that, on a fresh setup, registers itself with its core activity's result and
 * permission dispatchers and then calls onPermissionsGranted. When the state is restored or
 * recreated, it ends the activity as canceled instead. Subclasses supply hasPermission and
 * onPermissionsGranted. finishOk and finishCanceled set the activity result before finishing, so
 * the caller receives a definite result code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import core.base.arch.BaseApp;
import core.kit.arch.base.CoreActivity;

public abstract class BasePermissionFragment extends BaseLayoutDelegate implements ActivityResultHandler2, Callback3 {


    public abstract boolean hasPermission();

    public abstract void onPermissionsGranted();
    /**
     * Builds an intent for the application-details settings screen of this app, whose package is
     * taken from the global application.
     */
    public Intent createSettingsIntent() {

        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

        Uri uri = Uri.fromParts("package", BaseApp.Companion.getApplication().getPackageName(), null);

        intent.setData(uri);

        return intent;

    }

    @Override
    public void onSetup(Bundle savedInstanceState) {

        super.onSetup(savedInstanceState);

        CoreActivity a = getCoreActivity();
        // With no core activity, setup stops after the superclass step: nothing is registered and
        // no result is set.
        if (a == null) return;

        // Either signal of a restored instance is enough to end the activity as canceled, and
        // onPermissionsGranted is then never called.
        if (savedInstanceState != null || isRecreated()) {

            finishCanceled(a);

        } else {

            // Both registrations happen before onPermissionsGranted runs.
            a.getResultDispatcher().register(this);
            a.getPermissionDispatcher().register(this);
            this.onPermissionsGranted();

        }

    }

    @Override
    public void onResult(int requestCode, String[] permissions, int[] grantResults) {
        // Nothing to do by default.
    }

    public final void finishOk(Activity a) {
        a.setResult(Activity.RESULT_OK);
        a.finish();
    }

    public final void finishCanceled(Activity a) {
        a.setResult(Activity.RESULT_CANCELED);
        a.finish();
    }

}
