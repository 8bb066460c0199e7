/*
 * Logging layer over a machine session. logFormatted asks the provider for a message and, when it
 * gets one, logs that message with the current level and the id from generateSessionId; otherwise
 * it logs only the id and the two objects. onTransition and onError first run the base handling.
 * When the event belongs to the current session they then call logFailure, which here only clears
 * the session id.
 */
package unnamed;

public abstract class FormattingLogger extends BaseMachineSession {
    public final void logFormatted(final Object o, final MessageProvider<Object> provider, final Object o2) {
        final String generateSessionId = this.generateSessionId();
        // A null provider, or a provider that returns null, falls through to the shorter log call
        // below.
        if (provider != null) {
            final String ifEmpty = provider.formatIfEmpty(o);
            if (ifEmpty != null) {
                this.getMachine2().log(this.getLevel(), generateSessionId, o, provider, ifEmpty, o2);
                return;
            }
        }
        this.getMachine2().log(generateSessionId, o, o2);
    }

    public void logFailure(final Object o, final MessageProvider<Object> provider, final Object o2, final Throwable t, final Object o3) {
        this.clearSessionId();
    }

    @Override
    public void onTransition(final int n, final Object o, final Object o2, final MessageProvider<Object> provider, final Object o3, final Throwable t, final Object o4) {
        super.onTransition(n, o, o2, provider, o3, t, o4);
        if (this.isCurrentSession(o)) {
            this.logFailure(o2, provider, o3, t, o4);
        }
    }

    @Override
    public void onError(final Object o, final Object o2, final Object o3, final Throwable t, final Object o4) {
        super.onError(o, o2, o3, t, o4);
        if (this.isCurrentSession(o)) {
            // No provider exists for errors, so null is passed in its place.
            this.logFailure(o2, null, o3, t, o4);
        }
    }
}
