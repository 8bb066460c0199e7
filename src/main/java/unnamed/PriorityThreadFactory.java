/*
 * Thread factory that creates threads through the JDK default factory, then names them with a
 * prefix and a running counter. Each thread first sets its own Android priority and, when one is
 * given, a StrictMode policy before running the task.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class PriorityThreadFactory implements ThreadFactory {

    public final String namePrefix;
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;
    public final AtomicLong threadCounter = new AtomicLong();
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public PriorityThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.threadPriority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = defaultFactory.newThread(() -> {
            // These calls sit inside the wrapped runnable because both act on the calling thread.
            // They therefore apply to the new thread when it starts, not to the thread calling
            // newThread.
            android.os.Process.setThreadPriority(threadPriority);
            if (threadPolicy != null) {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            runnable.run();
        });
        // The atomic counter starts at 0 and gives distinct numbers under concurrent calls, for
        // example prefix IO gives IO Thread #0, then IO Thread #1. Locale.ROOT keeps the digits
        // ASCII.
        String threadName = String.format(Locale.ROOT, "%s Thread #%d", namePrefix, threadCounter.getAndIncrement());
        thread.setName(threadName);
        return thread;
    }
}
