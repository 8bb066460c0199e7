package unnamed;

import core.kit.CoreApp;

import javax.crypto.Cipher;

public final class CipherTask extends DelegatingRecognitionListener implements Listener {
    public boolean cancelled;
    public Cancellable2 cancellable;
    public final Cipher cipher;

    public CipherTask(Cipher cipher2) {
        super(null, 1, null);
        this.cipher = cipher2;
    }

    @Override
    public void clear() {
        super.clear();
        this.cancelled = true;
        stop();
    }

    @Override
    public void stop() {
        Cancellable2 cancellable2 = this.cancellable;
        if (cancellable2 != null) {
            cancellable2.cancel();
        }
        // Dropping the reference means a repeated stop does not cancel the same handle twice.
        this.cancellable = null;
    }

    @Override
    public boolean isRunning() {
        if (!this.cancelled) {
            Cancellable2 cancellable2 = this.cancellable;
            if (cancellable2 != null && !cancellable2.isActive()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onEvent(WindowChangeCauser wc) {
        setListener(wc);
    }

    @Override
    public void start() {
        // Each start creates a fresh Cancellable2, so stop cancels only the current
        // authentication.
        if (!this.cancelled && !isRunning()) {
            this.cancellable = new Cancellable2();
            // Uses the application instance as the context for the fingerprint helper.
            FingerprintHelper create = FingerprintHelper.create(CoreApp.Companion.getInstance());
            create.authenticate2(new FingerprintHelper.CryptoWrapper(this.cipher), 0, this.cancellable, this, null);
        }
    }
}
