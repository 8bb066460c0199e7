/*
 * Runs one PromptSession at a time inside a FragmentActivity, building its prompt from
 * BiometricParams for the given container id. start opens a session unless the started flag is set
 * or a session is already active. stop cancels the current session and drops it. clear sets the
 * started flag before stopping, so any start after clear does nothing.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public final class FragmentLoader extends BaseRequest implements RequestCallback {
    public boolean started;
    public PromptSession activeRequest;
    public final FragmentActivity activity;
    public final BiometricParams requestFactory;
    public final int containerId;

    public FragmentLoader(FragmentActivity activity,
                          BiometricParams requestFactory,
                          int containerViewId) {

        super(null, 1, null);
        // The getClass() calls act as null checks: a null argument throws NullPointerException
        // here.
        activity.getClass();
        requestFactory.getClass();

        this.activity = activity;
        this.requestFactory = requestFactory;
        this.containerId = containerViewId;
    }

    @Override
    public void clear() {
        super.clear();
        // The flag is set before stop, so a start issued after clear cannot open a new session.
        this.started = true;
        this.stop();
    }

    @Override
    public boolean isActive() {
        // Active means that a session exists and clear has not been called.
        return !this.started && this.activeRequest != null;
    }

    @Override
    public void onRequest(TextChangeListener callback) {
        request(callback);
    }

    @Override
    public void start() {
        if (!this.started && !this.isActive()) {
            this.activeRequest = new PromptSession(this.activity, ActivitySupport.from(this.activity), this);
            this.activeRequest.load(requestFactory.buildPrompt(containerId));
        }
    }

    @Override
    public void stop() {
        PromptSession request = this.activeRequest;
        if (request != null) {
            request.cancel();
        }
        this.activeRequest = null;
    }
}
