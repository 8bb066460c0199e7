/*
 * Samples the JVM's used heap, converted to megabytes and stamped with a microsecond clock
 * reading, and adds each sample to a concurrent queue. Sampling runs on one scheduled executor,
 * either repeatedly at a fixed rate or once. startCollecting starts the periodic task, or restarts
 * it when the period changes, and stopCollecting cancels it. scheduledTask and lastPeriodMs
 * together record what is running.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MemoryMetricCollector {
    public final Runtime runtime;
    public final ConcurrentLinkedQueue<MemoryMetric> metrics;
    public final ScheduledExecutorService scheduler;
    public ScheduledFuture scheduledTask = null;
    /**
     * Holds -1 while nothing is scheduled, so any positive requested period differs from it.
     */
    public long lastPeriodMs = INVALID_TIME_MS;
    public static final DebugLogger logger = DebugLogger.getInstance();
    private static final long INVALID_TIME_MS= -1;

    public static boolean isNonPositive(long time) {
        return time <= 0;
    }

    public MemoryMetricCollector() {
        this(Executors.newSingleThreadScheduledExecutor(), Runtime.getRuntime());
    }

    public MemoryMetricCollector(ScheduledExecutorService scheduler, Runtime runtime) {
        this.scheduler = scheduler;
        this.metrics = new ConcurrentLinkedQueue<MemoryMetric>();
        this.runtime = runtime;
    }

    public void startCollecting(final long collectionPeriodMs, final ClockTime clock) {
        // Zero or negative periods are ignored and leave any running task untouched.
        if (isNonPositive(collectionPeriodMs)) {
            return;
        }

        if (scheduledTask == null) {
            startPeriodic(collectionPeriodMs, clock);
        } else if (lastPeriodMs != collectionPeriodMs) {
            stopCollecting();
            startPeriodic(collectionPeriodMs, clock);
        }
    }

    public final int getUsedMemoryMb() {
        // Used memory is the reserved heap minus its free part; for example, 256 MB total with 64
        // MB free gives 192 MB before conversion.
        long bytes = runtime.totalMemory() - runtime.freeMemory();
        long megaBytes = MemoryUnit.BYTES.toMegabytes(bytes);
        return PerfUtils.clampToInt(megaBytes);
    }

    public void stopCollecting() {
        Future task = scheduledTask;
        if (task == null) {
            return;
        }

        // Passing false lets a sample already in progress finish instead of being interrupted.
        task.cancel(false);
        scheduledTask = null;
        lastPeriodMs = INVALID_TIME_MS;
    }

    public final MemoryMetric collectMetric(final ClockTime clock) {
        // A null clock yields no metric, so the scheduled tasks then add nothing to the queue.
        if (clock == null) {
            return null;
        }

        final long timestamp = clock.currentTimeMicros();
        return MemoryMetric.newBuilder().setTimestamp(timestamp).setUsedMemoryMb(getUsedMemoryMb()).build();
    }

    public final synchronized void startPeriodic(final long collectionPeriodMs, final ClockTime clock) {
        // Set before scheduling, so if the executor rejects the task the period stays recorded
        // while scheduledTask is left unchanged.
        lastPeriodMs = collectionPeriodMs;
        try {
            // Zero initial delay takes the first sample at once, then one every period.
            scheduledTask = scheduler.scheduleAtFixedRate(() -> {
                final MemoryMetric metric = collectMetric(clock);
                if (metric != null) {
                    metrics.add(metric);
                }
            }, 0L, collectionPeriodMs, TimeUnit.MILLISECONDS);

        } catch (RejectedExecutionException e) {
            logger.warnRaw("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public final synchronized void collectOnce(final ClockTime clock) {
        try {
            // One-shot sample with no delay; it adds to the same queue as the periodic task.
            scheduler.schedule(() -> {
                final MemoryMetric metric = collectMetric(clock);
                if (metric != null) {
                    metrics.add(metric);
                }
            }, 0L, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            logger.warnRaw("Unable to collect Memory Metric: " + e.getMessage());
        }
    }

    public void collect(final ClockTime clock) {
        collectOnce(clock);
    }
}
