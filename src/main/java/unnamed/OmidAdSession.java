/*
 * Wraps an AdViewRecord session. create validates the session and attaches the wrapper to its
 * state publisher, and the start and end methods check the session's state before forwarding to
 * it.
 */
package unnamed;

public final class OmidAdSession {
    public final AdViewRecord adSession;

    public OmidAdSession(AdViewRecord adSessionInternal) {
        this.adSession = adSessionInternal;
    }

    public static OmidAdSession create(AdSession adSession) {
        // The cast does not fail on null, so running it before the null check still lets
        // checkNotNull see a null argument.
        AdViewRecord adSessionInternal = (AdViewRecord) adSession;
        Checks.checkNotNull(adSession, "AdSession is null");
        Checks.checkAttachable(adSessionInternal);
        Checks.checkNotFinished(adSessionInternal);
        OmidAdSession omidAdSession = new OmidAdSession(adSessionInternal);
        adSessionInternal.getStatePublisher().attach(omidAdSession);
        return omidAdSession;
    }

    public void endSession() {
        Checks.checkNotFinished(this.adSession);
        Checks.checkRegistered(this.adSession);
        // A session not yet started is started first, ignoring any exception, and finish runs only
        // if the session reports itself started afterwards.
        if (!this.adSession.isStarted()) {
            try {
                this.adSession.start();
            } catch (Exception ignored) {
            }
        }
        if (this.adSession.isStarted()) {
            this.adSession.finish();
        }
    }

    public void startSession() {
        Checks.checkStartable(this.adSession);
        Checks.checkRegistered(this.adSession);
        this.adSession.notifyStarted();
    }
}
