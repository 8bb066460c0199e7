/*
 * Holds a shared Boolean property key named task-list-done.
 */
package unnamed;

public abstract class TaskListKeys {
   public final static Prop<Boolean> taskListDone = Prop.of("task-list-done");
}
