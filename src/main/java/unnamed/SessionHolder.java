/*
 * Keeps one process-wide SessionController in a static field. ensureSession fills it with the
 * default controller on first use and starts it when enabled. Calls made after a controller has
 * been set reuse that same instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SessionHolder {
    public static final SessionHolder INSTANCE = new SessionHolder();
    public static SessionController sharedSessionRepository;

    public final SessionController getSharedSessionRepository() {
        SessionController sessionController = sharedSessionRepository;
        if (sessionController != null) {
            return sessionController;
        }
        // This throws when the field is unset, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("sharedSessionRepository");
        return null;
    }

    public final void setSharedSessionRepository(SessionController sessionController) {
        sharedSessionRepository = sessionController;
    }

    public static final void ensureSession() {
        try {
            if (sharedSessionRepository == null) {
                INSTANCE.setSharedSessionRepository(SessionController.Companion.getDEFAULT());
            }
            SessionHolder sessionHolder = INSTANCE;
            if (sessionHolder.getSharedSessionRepository().isEnabled()) {
                sessionHolder.getSharedSessionRepository().start();
            }
        } catch (Exception unused) {
        }
    }
}
