/*
 * Runs a Dropbox OAuth login that spans leaving the app and coming back. launch resolves the login
 * directory, sets the waiting flags and starts the auth flow offered by the host callbacks.
 * Lifecycle events then arrive in onStateChanged: while waiting, the first ON_RESUME is skipped
 * and a later one calls startOauthLogin. That method reads the Dropbox credential and runs
 * LoginUseCase, reporting success, cancellation or failure. The two flags and the directory path
 * are saved to the state bundle and restored from it, so a recreated fragment keeps waiting.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.dropbox.core.android.Auth;

import java.util.Objects;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DropboxAuthFragment extends EventFragment {
    /**
     * Directory passed into DropboxLoginAuth; it may be null when neither the intent nor the saved
     * state supplied one.
     */
    public String loginDirPath;
    /**
     * True from a successful launch until startOauthLogin runs; while it is true, resumes are
     * watched.
     */
    public boolean waitingForOauth;
    /**
     * Set together with waitingForOauth so that the first ON_RESUME after launch is ignored.
     */
    public boolean skipNextResume;

    public static final DropboxAuthFragment.Companion companion = new DropboxAuthFragment.Companion((DefaultConstructorMarker)null);

    @Override
    public void onRestoreState(Bundle savedState) {
        super.onRestoreState(savedState);
        // With no saved state the current field values are kept unchanged.
        if (savedState != null) {
            this.waitingForOauth = savedState.getBoolean("dropbox_waiting_oauth", false);
            this.skipNextResume = savedState.getBoolean("dropbox_skip_next_resume", false);
            this.loginDirPath = savedState.getString("dropbox_login_dir_path");
        }

    }

    @Override
    public void saveStateTo(Bundle outState) {
        Objects.requireNonNull(outState);
        super.saveStateTo(outState);
        outState.putBoolean("dropbox_waiting_oauth", this.waitingForOauth);
        outState.putBoolean("dropbox_skip_next_resume", this.skipNextResume);
        String dirPath = this.loginDirPath;
        // The path is written only when it is non-null, so a missing key is restored as null.
        if (dirPath != null) {
            outState.putString("dropbox_login_dir_path", dirPath);
        }

    }

    /**
     * Every branch clears waitingForOauth before acting, so later resumes do not start the
     * credential check again.
     */
    public final void startOauthLogin() {
        AuthAwareError callbacks = this.getCallbacks();
        DropboxAuthFlow flow;
        if (callbacks instanceof DropboxAuthFlow) {
            flow = (DropboxAuthFlow)callbacks;
        } else {
            flow = null;
        }

        // Host callbacks that are not a DropboxAuthFlow give the "no_dropbox_storage" event.
        if (flow == null) {
            this.waitingForOauth = false;
            EventFragment.notifyEvent$default(this, "no_dropbox_storage", (Throwable)null, 2, (Object)null);
        } else {
            DropboxCredential credential = Auth.Companion.getDbxCredential();
            // No credential available gives the "oauth_canceled" event and no login task.
            if (credential == null) {
                this.waitingForOauth = false;
                EventFragment.notifyEvent$default(this, "oauth_canceled", (Throwable)null, 2, (Object)null);
            } else {
                this.waitingForOauth = false;
                DropboxLoginAuth params = new DropboxLoginAuth(credential, loginDirPath);
                LoginUseCase useCase = new LoginUseCase();
                useCase.setAuthFlow(flow);
                // The use case runs as a task in this fragment's scope; success goes to
                // notifySuccess and any error goes to notifyFailure with "auth_task_failed".
                TaskExtKt.asTaskInScope$default(UseCaseExtKt.simplify(useCase, params), ChapterStoreFactory.scopeOf(this), null, 2, null)
                        .onSuccess(result -> onOauthSuccess(this, (DropboxAuthResult) result))
                        .onFailure(error -> onOauthError(this, (Throwable) error))
                        .start();
            }
        }
    }

    @Override
    public boolean launch() {
        AuthAwareError callbacks = this.getCallbacks();
        DropboxAuthFlow flow;
        if (callbacks instanceof DropboxAuthFlow) {
            flow = (DropboxAuthFlow)callbacks;
        } else {
            flow = null;
        }

        boolean started = false;
        if (flow == null) {
            return false;
        }
        Activity activity = this.getActivity();
        Intent intent;
        String dirPath;
        // Lookup order: the activity intent extra first, then the saved-state bundle when the
        // extra is null or empty; an empty extra therefore falls through to saved state.
        if (activity != null && (intent = activity.getIntent()) != null) {
            dirPath = intent.getStringExtra("dropbox_login_dir_path");
        } else {
            dirPath = null;
        }

        if (dirPath == null || dirPath.length() == 0) {
            BaseBundle savedState = this.getSavedState();
            dirPath = savedState != null ? savedState.getString("dropbox_login_dir_path") : null;
        }

        this.loginDirPath = dirPath;

        Activity currentActivity = this.getActivity();
        // The flags are set only when auth actually starts, so launch returns false and leaves
        // them untouched if the activity is null or finishing.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            started = true;
            this.waitingForOauth = true;
            this.skipNextResume = true;
            flow.startAuth(currentActivity);
        }
        return started;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Objects.requireNonNull(source);
        Objects.requireNonNull(event);
        super.onStateChanged(source, event);
        // Only ON_RESUME matters, and only while waiting; the first such resume just clears
        // skipNextResume.
        if (this.waitingForOauth && event == Lifecycle.Event.ON_RESUME) {
            if (this.skipNextResume) {
                this.skipNextResume = false;
            } else {
                this.startOauthLogin();
            }

        }
    }

    /**
     * Static adapters for the task callbacks; each returns Unit as the Kotlin function types
     * require.
     */
    public static Unit onOauthSuccess(DropboxAuthFragment fragment, DropboxAuthResult result) {
        Objects.requireNonNull(result);
        fragment.notifySuccess(result);
        return Unit.INSTANCE;
    }

    public static Unit onOauthError(DropboxAuthFragment fragment, Throwable error) {
        Objects.requireNonNull(error);
        fragment.notifyFailure("auth_task_failed", error);
        return Unit.INSTANCE;
    }

    public static final class Companion {
        /**
         * Writes the directory under the key that launch reads from the intent extras and from
         * saved state.
         */
        public final void setLoginDirPath(Bundle bundle, String dirPath) {
            Objects.requireNonNull(bundle);
            Objects.requireNonNull(dirPath);
            bundle.putString("dropbox_login_dir_path", dirPath);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
