/*
 * Logger that reports every level as enabled and turns each record into a LogEntry appended to a
 * supplied queue. Each entry carries the time, level, source, logger name, marker, message, thread
 * name, arguments and throwable. Entries are built on the calling thread, so consumers read them
 * back from the queue.
 */
package unnamed;

import java.util.Queue;

public class QueueLogger extends BaseSerializable2 {
    private static final long serialVersionUID = -176083308134819629L;

    public SourceLogger source;
    public String name;

    public Queue<LogEntry> queue;

    public QueueLogger(SourceLogger source, Queue<LogEntry> queue) {
        this.source = source;
        // The name is copied once, so later changes to the source's name are not seen.
        this.name = this.source.getName();
        this.queue = queue;
    }

    @Override
    public boolean isTraceEnabled() {
        return true;
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public void logRecord(LogLevel level, WildcardMarkers marker, String message, Object[] args, Throwable exception) {
        LogEntry entry = new LogEntry();
        entry.setTimestamp(System.currentTimeMillis());
        entry.setLevel(level);
        entry.setSource(source);
        entry.setLoggerName(name);
        if (marker != null)
            entry.setMarker(marker);
        entry.setMessage(message);
        entry.setThreadName(Thread.currentThread().getName());
        entry.setArguments(args);
        entry.setThrowable(exception);
        // Queue.add throws when a capacity-bounded queue is full, so the logging call fails in
        // that case.
        queue.add(entry);
    }
}
