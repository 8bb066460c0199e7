package unnamed;

public class SynchronizedWrapper extends ContextHolder2 implements TaskHandler<Object, Object> {
    public TaskHandler delegate;

    public SynchronizedWrapper(TaskHandler delegate) {
        // delegate must be non-null, and its context becomes this holder's context.
        super(delegate.getContext());
        this.delegate = delegate;
    }

    // Calls sharing the same first argument are serialised on its monitor.
    @Override
    public void accept(Object target, Object value, PipelineTask pipelineTask) {
        // A null target throws NullPointerException before the delegate is reached.
        synchronized (target) {
            this.delegate.accept(target, value, pipelineTask);
            return;
        }
    }

}
