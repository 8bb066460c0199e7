/*
 * Runs a fingerprint authentication tied to the given Cipher and lets callers start, stop or shut
 * it down for good. start calls FingerprintManagerCompat.authenticate with a new
 * CancellationSignal and this object as the callback. stop cancels that signal and drops it. clear
 * also sets the cancelled flag, after which start does nothing and isRunning stays false.
 */
package unnamed;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import core.kit.CoreApp;

import javax.crypto.Cipher;

public final class CipherTask extends DelegatingRecognitionListener implements BiometricVerifier {
    public boolean cancelled;
    public CancellationSignal cancellable;
    public final Cipher cipher;

    public CipherTask(Cipher cipher) {
        super(null, 1, null);
        this.cipher = cipher;
    }

    @Override
    public void clear() {
        super.clear();
        // The flag is set before stop so isRunning reports false at once and later start calls are
        // ignored.
        this.cancelled = true;
        stop();
    }

    @Override
    public void stop() {
        CancellationSignal cancellable2 = this.cancellable;
        if (cancellable2 != null) {
            cancellable2.cancel();
        }
        this.cancellable = null;
    }

    @Override
    public boolean isRunning() {
        if (!this.cancelled) {
            CancellationSignal cancellable2 = this.cancellable;
            // Running means a signal exists and is not yet cancelled; stop sets it to null, which
            // also ends the running state.
            if (cancellable2 != null && !cancellable2.isCanceled()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindTo(TextSink wc) {
        setListener(wc);
    }

    @Override
    public void start() {
        // Each start creates a fresh CancellationSignal, so stop cancels only the current
        // authentication.
        if (!this.cancelled && !isRunning()) {
            this.cancellable = new CancellationSignal();
            // Uses the application instance as the context for the fingerprint manager.
            FingerprintManagerCompat.from(CoreApp.Companion.getInstance()).authenticate(new FingerprintManagerCompat.CryptoObject(this.cipher), 0, this.cancellable, this, null);
        }
    }
}
