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
            public void log(String str) {
                TraceSink.log(str);
            }

            @Override
            public boolean isEnabled() {
                return TraceSink.isEnabled();
            }

            @Override
            public void beginEvent(String str, int i) {
                TraceSink.beginEvent(str, i);
            }

            @Override
            public void endEvent(String str, int i) {
                TraceSink.endEvent(str, i);
            }
        };
    }

    public static final Executor getExecutor(Context2 context2) {
        return findExecutor(context2);
    }

    public static final EventLogger getLogger() {
        return createLogger();
    }

    public static final Executor findExecutor(Context2 context2) {
        ContinuationInterceptor continuationInterceptor = context2 != null ? context2.get(ContinuationInterceptor.KEY) : null;
        TaskDispatcher2 taskDispatcher2 = continuationInterceptor instanceof TaskDispatcher2 ? (TaskDispatcher2) continuationInterceptor : null;
        if (taskDispatcher2 != null) {
            return ExecutorAdapters.asExecutor(taskDispatcher2);
        }
        return null;
    }
}
