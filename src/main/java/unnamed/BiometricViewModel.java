/*
 * Holds the settings and live state of an authentication prompt. Callbacks from the helper built
 * by getAuthHelper pass through AuthCallbackForwarder, which writes success, failure and error
 * into MutableLiveData fields that observers read through the getters. setLiveValue lets these
 * writes come from any thread. The forwarder acts only while authInProgress is true, and it
 * ignores errors while a confirmation is pending. Prompt text comes from promptInfo, with
 * customText taking over the title, and a click on the listener from getCancelListener marks the
 * prompt dismissed.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * Keeps the state of an authentication prompt and exposes it as live data.
 */
public class BiometricViewModel extends ResourceHolder {

    /**
     * On the main thread, setValue stores the value and notifies observers at once. Elsewhere,
     * postValue hands it to the main thread, where only the latest of several quick posts is
     * delivered.
     */
    public static <T> void setLiveValue(MutableLiveData<T> mutableLiveData, T newValue) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            mutableLiveData.setValue(newValue);
        } else {
            mutableLiveData.postValue(newValue);
        }
    }

    /**
     * Runs each task on the main thread by posting it to a handler bound to the main looper;
     * getExecutor falls back to this when no executor was set.
     */
    public static class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    }

    public static class CancelListener implements DialogInterface.OnClickListener {

        /**
         * A weak reference, so a dialog holding this listener does not keep the model reachable;
         * clicks after the model is collected do nothing.
         */
        public final WeakReference<BiometricViewModel> dialogRef;

        public CancelListener(BiometricViewModel dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (dialogRef.get() != null) {
                dialogRef.get().setDismissed(true);
            }
        }
    }

    /**
     * Every callback is dropped when the model is gone or authInProgress is false, so
     * setAuthInProgress(true) must be called before authentication starts or results are lost.
     */
    public static final class AuthCallbackForwarder extends AuthCallbacks.Listener {

        public final WeakReference<BiometricViewModel> dialogRef;

        public AuthCallbackForwarder(
                BiometricViewModel viewModel) {
            dialogRef = new WeakReference<>(viewModel);
        }

        @Override
        public void onSucceeded(AuthPrompt.AuthenticationResult result) {
            if (dialogRef.get() == null
                    || !dialogRef.get().isAuthInProgress()) {
                return;
            }
            // A type of -1 is replaced by getCanAuthenticateStatus: when only device credential is
            // allowed, the result is rebuilt with type 2; otherwise it stays -1.
            if (result.getAuthenticationType() == -1) {
                result = new AuthPrompt.AuthenticationResult(
                        result.getCryptoObject(), dialogRef.get().getCanAuthenticateStatus());
            }
            dialogRef.get().setAuthResult(result);
        }

        @Override
        public void onFailed() {
            if (dialogRef.get() == null
                    || !dialogRef.get().isAuthInProgress()) {
                return;
            }
            // A failed attempt publishes true to the confirmed live data, which is the one
            // getErrorCodeLiveData returns.
            dialogRef.get().setConfirmed(true);
        }

        @Override
        public void onError(int errorCode, CharSequence errString) {
            // Errors are also dropped while pendingConfirm is set.
            if (dialogRef.get() == null
                    || dialogRef.get().isPendingConfirm()
                    || !dialogRef.get().isAuthInProgress()) {
                return;
            }
            // Code and message are delivered together as one TextKey on the error live data.
            dialogRef.get().setErrorValue(new TextKey(errorCode, errString));
        }
    }

    public Executor executor;
    public AuthPrompt.PromptInfo promptInfo;
    public CharSequence customText;
    public AuthPrompt.CryptoObject authenticationCallback;

    public AuthPrompt.AuthenticationCallback defaultCallback;

    /**
     * Set through setPendingConfirm; while true, onError ignores incoming errors.
     */
    public boolean pendingConfirm;

    public boolean usingDeviceCredential;
    public CancellationHolder dialogState;
    public DialogInterface.OnClickListener cancelListener;
    // Indicates if the negative button should be enabled.
    public boolean negativeButtonEnabled = true;

    public AuthCallbacks authHelper;

    public int state = 0;

    /**
     * Each live data field is created on first use by either its getter or its setter, so an
     * observer that subscribes before the first value and a setter that runs first still share one
     * instance.
     */
    public MutableLiveData<Boolean> authenticating;
    public MutableLiveData<Boolean> confirmed;
    public MutableLiveData<CharSequence> description;
    public MutableLiveData<AuthPrompt.AuthenticationResult> authResult;
    public MutableLiveData<TextKey> error;
    public MutableLiveData<Boolean> dismissed;
    public MutableLiveData<CharSequence> errorMessage;
    public MutableLiveData<Integer> errorCode;

    /**
     * Checked by every forwarder callback; false until setAuthInProgress(true).
     */
    public boolean authInProgress = false;

    public boolean allowFallback;

    public boolean cancelled;

    public int attempts = 0;

    public void setState(int state) {
        this.state = state;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setDefaultCallback(AuthPrompt.AuthenticationCallback callback) {
        this.defaultCallback = callback;
    }

    public LiveData<CharSequence> getDescriptionLiveData() {
        if (this.description == null) {
            this.description = new MutableLiveData();
        }
        return this.description;
    }

    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    public LiveData<AuthPrompt.AuthenticationResult> getAuthResultLiveData() {
        if (this.authResult == null) {
            this.authResult = new MutableLiveData();
        }
        return this.authResult;
    }

    public int getState() {
        return this.state;
    }

    public CancellationHolder getDialogState() {
        if (this.dialogState == null) this.dialogState = new CancellationHolder();
        return this.dialogState;
    }

    public LiveData<Boolean> getAuthenticatingLiveData() {
        if (this.authenticating == null) {
            this.authenticating = new MutableLiveData();
        }
        return this.authenticating;
    }

    public void setPendingConfirm(boolean pending) {
        this.pendingConfirm = pending;
    }

    public CharSequence getSubtitle() {
        return promptInfo != null ? promptInfo.getSubtitle() : null;
    }

    public void setAuthenticationCallback(AuthPrompt.CryptoObject callback) {
        authenticationCallback = callback;
    }

    public int getAuthenticators() {
        // Combines prompt info with the crypto object through AuthenticatorUtils; without prompt
        // info the result is 0.
        return promptInfo != null ? AuthenticatorUtils.getAuthenticators(promptInfo, authenticationCallback) : 0;
    }

    /**
     * Returns the confirmed live data written by setConfirmed and onFailed; the errorCode live
     * data is returned by getErrorCodeLiveDataValue.
     */
    public LiveData<Boolean> getErrorCodeLiveData() {
        if (this.confirmed == null) {
            this.confirmed = new MutableLiveData();
        }
        return this.confirmed;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public AuthPrompt.AuthenticationCallback getDefaultCallback() {

        // With no callback set, one that overrides nothing is created once and kept, so callers
        // never receive null.
        if (this.defaultCallback == null) {
            this.defaultCallback = new AuthPrompt.AuthenticationCallback() {
            };
        }
        return this.defaultCallback;
    }

    public boolean isAuthInProgress() {
        return this.authInProgress;
    }

    public void setAuthenticating(boolean authenticating) {
        if (this.authenticating == null) {
            this.authenticating = new MutableLiveData();
        }
        setLiveValue(this.authenticating, authenticating);
    }

    public AuthCallbacks getAuthHelper() {
        if (this.authHelper == null) {
            // Created once and reused; the forwarder inside holds this model only weakly.
            this.authHelper = new AuthCallbacks(new AuthCallbackForwarder(this));
        }
        return this.authHelper;
    }

    public void setNegativeButtonEnabled(boolean negativeButtonEnabled) {
        this.negativeButtonEnabled = negativeButtonEnabled;
    }

    public void setErrorMessage(CharSequence message) {
        if (this.errorMessage == null) {
            this.errorMessage = new MutableLiveData();
        }
        setLiveValue(this.errorMessage, message);
    }

    public void setConfirmed(boolean confirmed) {
        if (this.confirmed == null) {
            this.confirmed = new MutableLiveData();
        }
        setLiveValue(this.confirmed, confirmed);
    }

    public LiveData<CharSequence> getErrorMessageLiveData() {
        if (this.errorMessage == null) {
            this.errorMessage = new MutableLiveData();
        }
        return this.errorMessage;
    }

    public void setAuthResult(AuthPrompt.AuthenticationResult authResult) {
        if (this.authResult == null) {
            this.authResult = new MutableLiveData();
        }
        setLiveValue(this.authResult, authResult);
    }

    public LiveData<Boolean> getDismissedLiveData() {
        if (this.dismissed == null) {
            this.dismissed = new MutableLiveData();
        }
        return this.dismissed;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void postErrorCode(int errorCode) {
        if (this.errorCode == null) {
            this.errorCode = new MutableLiveData();
        }
        setLiveValue(this.errorCode, errorCode);
    }

    public void setUsingDeviceCredential(boolean value) {
        this.usingDeviceCredential = value;
    }

    public void setDismissed(boolean dismissed) {
        if (this.dismissed == null) {
            this.dismissed = new MutableLiveData();
        }
        setLiveValue(this.dismissed, dismissed);
    }

    public void setCustomText(CharSequence value) {
        this.customText = value;
    }

    public int getAttempts() {
        return this.attempts;
    }

    public void setPromptInfo(AuthPrompt.PromptInfo promptInfo) {
        this.promptInfo = promptInfo;
    }

    public void setAllowFallback(boolean value) {
        this.allowFallback = value;
    }

    public boolean isConfirmationRequired() {
        // With no prompt info, confirmation counts as required.
        return promptInfo == null || promptInfo.isConfirmationRequired();
    }

    public boolean isPendingConfirm() {
        return this.pendingConfirm;
    }

    public boolean isAllowFallback() {
        return this.allowFallback;
    }

    public LiveData<Integer> getErrorCodeLiveDataValue() {
        if (this.errorCode == null) {
            this.errorCode = new MutableLiveData();
        }
        return this.errorCode;
    }

    /**
     * Returns 2 when only device credential authentication is allowed, otherwise -1.
     */
    public int getCanAuthenticateStatus() {
        int authenticators = getAuthenticators();
        if (AuthenticatorUtils.isDeviceCredentialAllowed(authenticators)
                && !AuthenticatorUtils.isBiometricAllowed(authenticators)) {
            return 2;
        } else {
            return -1;
        }
    }

    public DialogInterface.OnClickListener getCancelListener() {
        if (this.cancelListener == null) {
            // Created once, so every caller receives the same listener instance.
            this.cancelListener = new CancelListener(this);
        }
        return this.cancelListener;
    }

    public boolean isNegativeButtonEnabled() {
        return negativeButtonEnabled;
    }

    public Executor getExecutor() {
        // Without a set executor, each call builds a new MainThreadExecutor instead of storing
        // one.
        return executor != null ? executor : new MainThreadExecutor();
    }

    public CharSequence getTitle() {
        // Custom text wins over the prompt title; null when neither exists.
        return customText != null ? customText : (promptInfo != null ? promptInfo.getTitle() : null);
    }

    public void setAuthInProgress(boolean authInProgress) {
        this.authInProgress = authInProgress;
    }

    /**
     * Returns the mutable type, so callers can also write errors directly.
     */
    public MutableLiveData<TextKey> getErrorLiveData() {
        if (this.error == null) {
            this.error = new MutableLiveData();
        }
        return this.error;
    }

    public AuthPrompt.CryptoObject getAuthenticationCallback() {
        return authenticationCallback;
    }

    public CharSequence getDescription() {
        return promptInfo != null ? promptInfo.getDescription() : null;
    }

    public void setErrorValue(TextKey errorValue) {
        if (this.error == null) {
            this.error = new MutableLiveData();
        }
        setLiveValue(this.error, errorValue);
    }

    public boolean isUsingDeviceCredential() {
        return this.usingDeviceCredential;
    }

    public CharSequence getNegativeButtonText() {
        return promptInfo != null ? promptInfo.getNegativeButtonText() : null;
    }
}
