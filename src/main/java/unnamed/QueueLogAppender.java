/*
 * Logger that records each call as a RequestState in a queue it is given, instead of writing
 * output. Every level reports enabled, so no call is filtered out. handleLoggingCall stores the
 * time, source, delegate logger, name, markers, url argument, arguments, error and the current
 * thread's name as the message in one entry.
 */
package unnamed;

import java.util.Queue;

public class QueueLogAppender extends SerializableBase2 {

    private static final long serialVersionUID = -176083308134819629L;

    public DelegatingLogger logger;

    public String name;

    public Queue<RequestState> queue;

    public QueueLogAppender(DelegatingLogger logger, Queue<RequestState> queue) {
        this.logger = logger;
        // The name is read once here and kept for every later entry.
        this.name = logger.getName();
        this.queue = queue;
    }

    @Override
    public boolean isTraceEnabled() {
        return true;
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public void handleLoggingCall(final ActionSource actionSource, final AnyMarkers anyMarkers, final String url, final Object[] params, final Throwable throwable) {
        RequestState requestState = new RequestState();
        requestState.setTimestampMillis(System.currentTimeMillis());
        requestState.setSource(actionSource);
        requestState.setState(logger);
        requestState.setTag(name);
        if (anyMarkers != null) {
            // Markers are added only when present; a null leaves the entry without one.
            requestState.addEntry(anyMarkers);
        }
        requestState.setUrl(url);
        requestState.setMessage(Thread.currentThread().getName());
        requestState.setArgs(params);
        requestState.setError(throwable);
        queue.add(requestState);
    }
}
