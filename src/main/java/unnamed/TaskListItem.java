/*
 * A visitable node with a fixed done flag. Its toString gives, for example,
 * TaskListItem{isDone=true}.
 */
package unnamed;

public class TaskListItem extends VisitableNode4 {
    final public boolean isDone;

    public TaskListItem(boolean isDone) {
        this.isDone = isDone;
    }

    public boolean isDone() {
        return isDone;
    }

    @Override
    public String toString() {
        return "TaskListItem{" +
                "isDone=" + isDone +
                '}';
    }
}
