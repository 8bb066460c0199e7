/*
 * Lazily creates an Android CancellationSignal and a SignalProvider through the factory field and
 * caches them, so repeated getter calls return the same instances. cancel() cancels whichever of
 * the two exist, ignores a NullPointerException from either, and clears both fields, so the next
 * getter call builds fresh ones.
 */
package unnamed;

import android.os.CancellationSignal;

public class CancellationHolder
{
    public CancellationSignal cancellationSignal;
    public SignalProvider cachedProvider;
    /**
     * Both objects are created only through this factory; this default makes a new SignalProvider
     * and a new platform CancellationSignal on each call.
     */
    public final CancellationHolder.SignalFactory factory = new CancellationHolder.SignalFactory() {
        public SignalProvider createProvider() {
            return new SignalProvider();
        }

        public CancellationSignal createSignal() {
            return CancellationHolder.CancellationSignals.createSignal();
        }
    };

    public void cancel() {
        if (this.cancellationSignal != null) {
            try {
                CancellationHolder.CancellationSignals.cancelSignal(this.cancellationSignal);
            } catch (NullPointerException e) {
                ;
            }

            // The field is cleared even when cancel threw a NullPointerException, so a cancelled
            // signal is not handed out again by getCancellationSignal.
            this.cancellationSignal = null;
        }

        if (this.cachedProvider != null) {
            try {
                this.cachedProvider.cancel();
            } catch (NullPointerException e) {
                ;
            }

            this.cachedProvider = null;
        }

    }

    public CancellationSignal getCancellationSignal() {
        if (this.cancellationSignal == null) {
            this.cancellationSignal = this.factory.createSignal();
        }

        return this.cancellationSignal;
    }

    public SignalProvider getProvider() {
        if (this.cachedProvider == null) {
            this.cachedProvider = this.factory.createProvider();
        }

        return this.cachedProvider;
    }

    /**
     * Static helpers that wrap the platform CancellationSignal constructor and its cancel method.
     */
    public static class CancellationSignals
    {
        public static void cancelSignal(CancellationSignal signal) {
            signal.cancel();
        }

        public static CancellationSignal createSignal() {
            return new CancellationSignal();
        }
    }

    public interface SignalFactory
    {
        SignalProvider createProvider();

        CancellationSignal createSignal();
    }
}
