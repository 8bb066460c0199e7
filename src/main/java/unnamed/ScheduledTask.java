/*
 * Base for a named task with a duration, bound to an ItemKey given at construction; getFallback
 * returns null unless a subclass overrides it.
 */
package unnamed;

public abstract class ScheduledTask {
    public final ItemKey scheduler;

    public ScheduledTask(ItemKey scheduler) {
        this.scheduler = scheduler;
    }

    public final ItemKey getScheduler() {
        return scheduler;
    }

    public OfferPeriod getFallback() {
        return null;
    }

    public abstract long getDuration();

    public abstract String getName();
}
