/*
 * Returns the default TaskDispatcher2 by delegating to Constants.getDefaultBehavior.
 */
package unnamed;

public final class DefaultFactory4 {

    public static final TaskDispatcher2 getDefault() {
        return Constants.getDefaultBehavior();
    }
}
