package unnamed;

import io.noties.markwon.Prop;

public abstract class TaskListFlags {

    /**
     * A Boolean render property registered under the name "task-list-done".
     */
    public static final Prop<Boolean> taskListDone = Prop.of("task-list-done");
}
