/*
 * Runs a login round trip for a fragment. launch posts requestLogin to the main handler, which
 * asks the subclass to performLogin with the saved state and, on success, calls a ResultCallback5
 * if the fragment's events hold one. The result comes back through onActivityResult, which works
 * only after onRestoreState has registered this fragment with the hosting CoreActivity's result
 * dispatcher. Only request code 1001 with RESULT_OK reaches handleResult. Subclasses supply
 * performLogin and handleResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import core.kit.arch.base.CoreActivity;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseLoginActivity extends EventFragment implements ActivityResultListener {

    public static final Companion Companion = new Companion(null);

    /**
     * A failure from performLogin goes to notifyFailure. On success, nothing happens if no
     * ResultCallback5 is registered.
     */
    public static void requestLogin(BaseLoginActivity activity) {
        activity.performLogin(activity.getSavedState(), new LaunchCallback<Unit>() {
            @Override
            public void onSuccess(Unit value) {
                ResultCallback5 callback = activity.events().lookup(ResultCallback5.class);
                if (callback != null) callback.onComplete();
            }

            @Override
            public void onLaunchFailure(String message, Throwable error) {
                activity.notifyFailure(message, error);
            }
        });
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // A foreign request code is reported as a failure and is the only case answered with
        // false. Every other path returns true.
        if (requestCode != 1001) {
            EventFragment.notifyFailureDefault(this, "mismatched_request_code", null, 2, null);
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            // Cancellation has its own message. Any other non-OK code carries its number, e.g. 5
            // gives "unexpected_result_code_5".
            if (resultCode == Activity.RESULT_CANCELED) {
                EventFragment.notifyFailureDefault(this, "login_canceled", null, 2, null);
                return true;
            }
            EventFragment.notifyFailureDefault(this, "unexpected_result_code_" + resultCode, null, 2, null);
            return true;
        }
        // true is returned as soon as handleResult is called, whatever the callback reports later.
        // The callback maps onto notifySuccess or notifyFailure.
        this.handleResult(resultCode, data, this.getSavedState(), new LaunchCallback<Object>() {
            @Override
            public void onLaunchFailure(String message, Throwable error) {
                BaseLoginActivity.this.notifyFailure(message, error);
            }

            @Override
            public void onSuccess(Object value) {
                BaseLoginActivity.this.notifySuccess(value);
            }
        });
        return true;
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        // The cast fails unless the host is a CoreActivity. Registering here is what routes
        // onActivityResult to this fragment.
        FragmentActivity activity = this.getActivity();
        ((CoreActivity) activity).getResultDispatcher().register(this);
    }

    @Override
    public boolean launch() {
        // Posting defers the login to a later main-thread turn, so launch returns true before
        // performLogin runs.
        Runnable task = () -> BaseLoginActivity.requestLogin(BaseLoginActivity.this);
        MainThreadPoster.getMainHandler().post(task);
        return true;
    }

    public abstract void performLogin(Bundle bundle, LaunchCallback<Unit> callback);

    public abstract void handleResult(int resultCode, Intent data, Bundle bundle, LaunchCallback<Object> callback);

    public static final class Companion {

        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor and ignores the marker.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }
}
