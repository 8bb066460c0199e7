package unnamed;

public abstract class ScheduledTask {
    public final Scheduler scheduler;

    public ScheduledTask(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public final Scheduler getScheduler() {
        return scheduler;
    }

    /**
     * Null by default, so callers must handle a task with no fallback.
     */
    public OfferPeriod getFallback() {
        return null;
    }

    public abstract long getDuration();

    public abstract String getName();
}
