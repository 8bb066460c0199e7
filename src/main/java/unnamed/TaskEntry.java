package unnamed;

/**
 * TaskEntry holds a source together with its priority, overflow setting and context.
 */
public final class TaskEntry<T> {
    public final CollectableFlow2<T> source;
    public final int priority;
    public final nn0 scheduler;
    public final Context2 context;

    public TaskEntry(CollectableFlow2<? extends T> source, int priority, nn0 scheduler, Context2 context) {
        // The cast from ? extends T to T holds as long as elements are only read out of the
        // source.
        this.source = (CollectableFlow2<T>) source;
        this.priority = priority;
        this.scheduler = scheduler;
        this.context = context;
    }
}
