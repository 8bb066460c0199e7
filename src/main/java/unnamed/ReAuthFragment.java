/*
 * Fragment page that runs an authorization step and then sends the user back to the content page
 * it guards. A tap on the page view or a menu item calls runAuthFlow, which either launches a
 * pending Intent once or starts an async task on the parent backup mode. Results are dropped
 * unless both the instance id and requestId still match the values captured at launch. On success
 * it navigates to Params.contentState with the chosen mode; on failure it starts an Intent the
 * resolver builds from the error, or falls back to the resolver's error handler. onPause cancels
 * the resolver and navigates away, and both it and runAuthFlow call Requirements.fail when params
 * is null.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;


import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReAuthFragment extends PageViewFragment {
    /**
     * Counter bumped at each task launch; a callback whose captured id no longer equals it belongs
     * to an older run and is ignored.
     */
    public int requestId;

    public final int layoutRes = AppResourceIds.reAuthLayout;

    public Params params;

    public void runAuthFlow() {
        final Params params = this.params;

        if (params != null) {
            final Intent reAuth = params.getReAuth();

            if (reAuth != null) {
                // The pending Intent is cleared before it is launched, so the next run starts the
                // task instead of opening the same screen again.
                params.setReAuth(null);
                CoreApp.Companion.getInstance().startActivity(reAuth);
                return;
            }

            final int instanceId = getInstanceId();

            final BackupMode tasker;
            final int requestId;

            // When two quick runs get ids 1 and 2, the first task's result arrives after requestId
            // is already 2, so it is dropped.
            requestId = ++this.requestId;

            tasker = params.getTasker()
                    .getResolver()
                    .getParent();

            // The resolver's parent mode is preferred, with the params' own mode as the fallback;
            // the same mode is passed to navigation on success.
            final BackupMode safeTasker = tasker != null ? tasker : params.getTasker();
            final BackupMode repairTasker = BackupMode.withFlag(safeTasker, false, 1, null);

            TaskExtKt.asTaskWith(repairTasker, HostScopes.of(getHostContext()), null, 2, null)
                    .onSuccess((Function1<List, Unit>) unsafeCollection -> handleResult(instanceId, this, requestId, params, safeTasker, unsafeCollection))
                    .onFailure((Function1<Throwable, Unit>) error -> handleError(instanceId, this, requestId, params, error))
                    .launch();
            return;
        }

        Requirements.fail("Required value was null.");
    }

    public static Unit handleResult(
            int instanceId,
            ReAuthFragment r,
            int requestId,
            Params params,
            BackupMode safeTasker,
            List list
    ) {
        if (instanceId != r.getInstanceId()) {
            return Unit.INSTANCE;
        }

        if (requestId != r.requestId) {
            return Unit.INSTANCE;
        }

        Router.navigateDefault(r, params.getContentState(), safeTasker, false, 4, null);
        return Unit.INSTANCE;
    }

    public static Unit handleError(int instanceId, ReAuthFragment r, int requestId, Params params, Throwable error) {
        if (instanceId != r.getInstanceId()) {
            return Unit.INSTANCE;
        }

        if (requestId != r.requestId) {
            return Unit.INSTANCE;
        }

        // An Intent derived from the error, when there is one, takes priority over the generic
        // error handler.
        Intent intent = params.getTasker().getResolver().resolveIntent(error);

        if (intent != null) {
            CoreApp.Companion.getInstance().startActivity(intent);
        } else {
            params.getTasker().getResolver().getErrorHandler().handle();
        }

        return Unit.INSTANCE;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        runAuthFlow();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The whole page view acts as a button for runAuthFlow, with clicks throttled by the
        // helper.
        ViewExtensionsKt.setThrottledClickAction(getPageView(), 0L, (Function1<View, Unit>) it -> onViewClicked(this, it), 1, null);
    }

    public static Unit onViewClicked(ReAuthFragment r, View it) {
        r.runAuthFlow();
        return Unit.INSTANCE;
    }
    
    @Override
    public void setInitialData(Object data) {
        super.setInitialData(data);
        // The initial data must be a Params, or the cast here throws.
        this.params = (Params) data;
    }

    @Override
    public int getLayoutRes() { return layoutRes; }

    @Override
    public void onPause() {
        super.onPause();
        final Params params = this.params;

        if (params != null) {
            params.getTasker().getResolver().cancel();

            // Without authorization the fragment leaves for the host's store; otherwise it returns
            // to the content page only when the resolver's parent differs from the params' own
            // mode, compared by reference.
            if (!params.getTasker().getResolver().isAuthorized()) {
                Router.navigateDefault(this, getHostContext().getStore(), null, false, 6, null);
                return;
            }

            final BackupMode parentTasker =
                    params.getTasker()
                            .getResolver()
                            .getParent();

            if (parentTasker != params.getTasker()) {
                Router.navigateDefault(this, params.getContentState(), parentTasker, false, 4, null);
            }
            return;
        }

        Requirements.fail("Required value was null.");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once params is cleared, a later runAuthFlow or onPause goes to Requirements.fail.
        params = null;
    }

    public static final class Params {
        public final Class<? extends ManualBackupFragment> contentState;
        public final BackupMode tasker;
        public Intent reAuth;

        public final Class<? extends ManualBackupFragment> getContentState() { return contentState; }

        public final BackupMode getTasker() { return tasker; }

        public final Intent getReAuth() { return reAuth; }

        public final void setReAuth(Intent intent) { reAuth = intent; }

        public Params(
                Class<? extends ManualBackupFragment> contentState,
                BackupMode tasker,
                Intent reAuth
        ) {
            this.contentState = contentState;
            this.tasker = tasker;
            this.reAuth = reAuth;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof Params)) {
                return false;
            }

            Params o = (Params) obj;

            if (!KotlinStubsKt.objectsEqual(contentState, o.contentState)) {
                return false;
            } else if (!KotlinStubsKt.objectsEqual(tasker, o.tasker)) {
                return false;
            }

            return KotlinStubsKt.objectsEqual(reAuth, o.reAuth);
        }

        @Override
        public int hashCode() {
            // reAuth is the only field the hash allows to be null, and a null counts as 0; equals
            // compares all three fields.
            int result = contentState.hashCode();
            result = result * 31 + tasker.hashCode();

            final Intent intent = reAuth;
            result = result * 31 + (intent != null ? intent.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Params(contentState=" + contentState + ", "
                    + "tasker=" + tasker + ", "
                    + "reAuth=" + reAuth + ")";
        }
    }
}
