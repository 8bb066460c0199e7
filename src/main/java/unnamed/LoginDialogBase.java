/*
 * Shows a login dialog that subclasses build and keeps this fragment wired to it as event source
 * and listener. launch hands the dialog the ResultCallback5 dispatcher, attaches this as its
 * listener, shows it under the tag "login_dlg" and then signals completion. onRestoreState uses
 * the same tag to find a dialog the fragment manager brought back and wires it the same way.
 * Dismiss and cancel are logged as events, and exit signals completion again.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoginDialogBase extends EventFragment implements LifecycleCallbacks2 {
    public static final Companion Companion2 = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public abstract EventListener2 createDialog();

    @Override
    public boolean launch() {
        EventListener2 createDialog = createDialog();
        // Only a DialogFragmentBase can be attached and shown, so anything else, null included,
        // makes launch return false.
        if (createDialog == null || !(createDialog instanceof DialogFragmentBase)) {
            return false;
        }
        FragmentActivity activity = getActivity();
        // A missing or finishing activity cannot host the dialog, so nothing is shown and false is
        // returned.
        if (activity != null && !activity.isFinishing()) {
            // Wiring happens before show, so the dialog is fully set up when the fragment manager
            // adds it.
            createDialog.onEvent(events().getDispatcher(ResultCallback5.class));
            ((DialogFragmentBase) createDialog).attachDialogListener(this);
            ((DialogFragment) createDialog).show(activity.getSupportFragmentManager(), "login_dlg");
            // When no callback is registered, completion is simply not signalled.
            ResultCallback5 resultCallback5 = events().getEvent(ResultCallback5.class);
            if (resultCallback5 != null) {
                resultCallback5.onComplete();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        Fragment fragment;
        FragmentManager supportFragmentManager;
        super.onRestoreState(bundle);
        // Only with saved state can a dialog shown earlier still be present under the tag.
        if (bundle != null) {
            fragment = null;
            FragmentActivity activity = getActivity();
            if (!(activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null)) {
                fragment = supportFragmentManager.findFragmentByTag("login_dlg");
            }
            // Sets the same dispatcher and listener that launch set, so the restored dialog
            // reports to this fragment again.
            if (fragment != null && (fragment instanceof DialogFragmentBase) && (fragment instanceof EventListener2)) {
                ((EventListener2) fragment).onEvent(events().getDispatcher(ResultCallback5.class));
                ((DialogFragmentBase) fragment).attachDialogListener(this);
            }
        }
    }

    @Override // unnamed.LifecycleCallbacks2
    public void onEnter(DialogFragmentBase dialogFragmentBase) {
        LifecycleCallbacks2.super.onEnter(dialogFragmentBase);
        // In the Kotlin default-argument call, mask 2 makes the second parameter take its default
        // value.
        EventFragment.logEvent$default(this, "dlg_dismiss", null, 2, null);
    }

    @Override // unnamed.LifecycleCallbacks2
    public void onSuspend(DialogFragmentBase dialogFragmentBase) {
        LifecycleCallbacks2.super.onSuspend(dialogFragmentBase);
        EventFragment.logEvent$default(this, "dlg_cancel", null, 2, null);
    }

    @Override // unnamed.LifecycleCallbacks2
    public void onExit(DialogFragmentBase dialogFragmentBase) {
        LifecycleCallbacks2.super.onExit(dialogFragmentBase);
        ResultCallback5 resultCallback5 = events().getEvent(ResultCallback5.class);
        if (resultCallback5 != null) {
            resultCallback5.onComplete();
        }
    }
}
