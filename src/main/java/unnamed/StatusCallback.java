/*
 * Turns a status code stored in a Bundle into a call on one of nine abstract hooks. Subclasses
 * implement the hooks, and the final dispatch method keeps the mapping from code to hook fixed.
 */
package unnamed;

import android.os.Bundle;

public abstract class StatusCallback extends BundleCallback {
    /**
     * The owner argument is neither stored nor used.
     */
    public StatusCallback(CallbackOwner owner) {}

    @Override
    public final void dispatchStatusCode(Bundle bundle) {
        // A missing statusCode key yields 9270, which matches no case, so it reaches
        // onUnknownStatus(9270).
        int n = bundle.getInt("statusCode", 9270);
        switch (n) {
            // The default label comes first but runs only when no case matches; every branch
            // returns, so there is no fall-through.
            default: {
                this.onUnknownStatus(n);
                return;
            }
            // 9281 is accepted without any callback
            case 9281: {
                return;
            }
            case 9282: {
                this.onTimeout();
                return;
            }
            case 9276: {
                this.onBlocked();
                return;
            }
            case 9277: {
                this.onCancelled();
                return;
            }
            case 9275: {
                this.onRetry();
                return;
            }
            case 9274: {
                this.onDisconnected();
                return;
            }
            case 9272: {
                this.onConnecting();
                return;
            }
            case 9273: {
                this.onSuspended();
                return;
            }
            case 9271: {
                this.onConnected();
                return;
            }
        }
    }

    public abstract void onBlocked();

    public abstract void onCancelled();

    public abstract void onConnected();

    public abstract void onConnecting();

    public abstract void onDisconnected();

    public abstract void onRetry();

    public abstract void onSuspended();

    public abstract void onTimeout();

    public abstract void onUnknownStatus(int statusCode);
}
