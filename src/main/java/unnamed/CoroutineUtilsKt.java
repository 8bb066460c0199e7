package unnamed;

public final class CoroutineUtilsKt {
    /**
     * Parallelism must be at least 1; 0 or a negative value is reported through
     * Failures.illegalArgument.
     */
    public static final void checkParallelism(int $this$checkParallelism) {
        if ($this$checkParallelism < 1) {
            Failures.illegalArgument("Expected positive parallelism level, but got ", $this$checkParallelism);
        }

    }

    /**
     * A null name returns the dispatcher itself, unwrapped.
     */
    public static final TaskDispatcher2 withName(TaskDispatcher2 $this$withName, String name) {
        return name == null ? $this$withName : new NamedDispatcher($this$withName, name);
    }
}
