/*
 * Static helpers that hand out a trace logger and find an executor through a context's
 * continuation interceptor. The logger is an anonymous EventLogger that forwards each call
 * unchanged to TraceSink's static methods, so all instances share one sink; getLogger builds a new
 * one per call.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class LoggerFactory2 {
    public static final EventLogger createLogger() {
        return new EventLogger() {
            @Override
            public void clear() {
                TraceSink.clear();
            }

            @Override
            public void log(String message) {
                TraceSink.log(message);
            }

            @Override
            public boolean isEnabled() {
                return TraceSink.isEnabled();
            }

            @Override
            public void beginEvent(String name, int id) {
                TraceSink.beginEvent(name, id);
            }

            @Override
            public void endEvent(String name, int id) {
                TraceSink.endEvent(name, id);
            }
        };
    }

    public static final Executor getExecutor(Context2 context) {
        return findExecutor(context);
    }

    public static final EventLogger getLogger() {
        return createLogger();
    }

    public static final Executor findExecutor(Context2 context) {
        // A null context, a missing interceptor or one that is not a TaskDispatcher2 all yield
        // null rather than an exception.
        ContinuationInterceptor interceptor = context != null ? context.get(ContinuationInterceptor.KEY) : null;
        TaskDispatcher2 dispatcher = interceptor instanceof TaskDispatcher2 ? (TaskDispatcher2) interceptor : null;
        if (dispatcher != null) {
            return ExecutorAdapters.asExecutor(dispatcher);
        }
        return null;
    }
}
