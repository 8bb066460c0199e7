package unnamed;

public abstract class TaskListFlags {

    /**
     * A Boolean store key registered under the name "task-list-done".
     */
    public static final StoreKey<Boolean> taskListDone = StoreKey.of("task-list-done");
}
