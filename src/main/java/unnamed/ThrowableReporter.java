/*
 * Reports each stack frame of a throwable as a tracking event, flushes, then rethrows it
 * unchecked, so the Void result is never returned.
 */
package unnamed;

public final class ThrowableReporter {

    public static final Void reportException(TraceSink trackingStub, String screenName, String flowName, Throwable throwable) {
        try {
            final ResourceConfig config = trackingStub.createConfig(screenName, flowName, null);
            final Tracker output = config.factory;
            for (StackTraceElement traceElement : throwable.getStackTrace()) {
                output.trackEvent(
                        traceElement.getClassName() + "." + traceElement.getMethodName(),
                        traceElement.getFileName(),
                        traceElement.getLineNumber()
                );
            }
            config.factory.flush();
            // Throwing here routes into the catch, which also rethrows any failure from the
            // tracking itself.
            throw throwable;
        } catch (Throwable caught) {
            throw sneakyThrow(caught);
        }
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, letting checked throwables escape without a throws
        // clause.
        throw (T) thrown;
    }
}
