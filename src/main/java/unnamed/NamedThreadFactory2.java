/*
 * Wraps another ThreadFactory and renames each thread it makes by formatting nameFormat with the
 * next value of an AtomicLong counter. When nameFormat is null, the delegate's name is kept and
 * the counter is not touched.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 implements ThreadFactory {

    public final ThreadFactory delegate;

    public final String nameFormat;

    public final AtomicLong counter;

    public NamedThreadFactory2(ThreadFactory delegate, String nameFormat, AtomicLong counter) {
        this.delegate = delegate;
        this.nameFormat = nameFormat;
        this.counter = counter;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        // A delegate that returns null makes this throw NullPointerException.
        Objects.requireNonNull(thread);
        if (nameFormat != null) {
            Object[] formatArgs = new Object[1];
            AtomicLong threadCounter = counter;
            Objects.requireNonNull(threadCounter);
            // getAndIncrement is atomic, so concurrent calls sharing one counter get distinct
            // numbers. For example, "worker-%d" with the counter at 3 names the thread "worker-3"
            // and leaves 4.
            formatArgs[0] = Long.valueOf(threadCounter.getAndIncrement());
            // Locale.ROOT keeps number formatting the same whatever the default locale is.
            thread.setName(String.format(Locale.ROOT, nameFormat, formatArgs));
        }
        return thread;
    }
}
