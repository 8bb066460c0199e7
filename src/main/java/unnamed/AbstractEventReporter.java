/*
 * Links EventSink callbacks to a failure hook and a logging backend. logAtLevel and logError first
 * run the EventSink behavior, then call reportFailure only when isLoggable accepts the context; by
 * default reportFailure just calls onFailure. report sends a formatted entry to the backend, or a
 * simple one when no text is available.
 */
package unnamed;

public abstract class AbstractEventReporter extends EventSink {
    public void reportFailure(Object context, Formatter<Object> formatter, Object obj, Throwable error, Object obj2) {
        onFailure();
    }

    public final void report(Object context, Formatter<Object> formatter, Object ex) {
        String format;
        String name = getName();
        // Falls back to logSimple when there is no formatter or it returns null for this context,
        // so log always receives a non-null format string.
        if (!(formatter == null || (format = formatter.format(context)) == null)) {
            getBackend().log(getLevel(), name, context, formatter, format, ex);
        } else {
            getBackend().logSimple(name, context, ex);
        }
    }

    @Override // unnamed.EventSink
    public void logAtLevel(int level, Object context, Object arg, Formatter<Object> formatter, Object obj, Throwable error, Object obj2) {
        super.logAtLevel(level, context, arg, formatter, obj, error, obj2);
        if (isLoggable(context)) {
            reportFailure(arg, formatter, obj, error, obj2);
        }
    }

    @Override // unnamed.EventSink
    public void logError(Object context, Object arg, Object obj, Throwable error, Object obj2) {
        super.logError(context, arg, obj, error, obj2);
        if (isLoggable(context)) {
            // No formatter exists on this path, so reportFailure gets null in its place.
            reportFailure(arg, null, obj, error, obj2);
        }
    }
}
