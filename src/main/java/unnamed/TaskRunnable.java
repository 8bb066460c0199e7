/*
 * An abstract generic Runnable base with no members; subclasses supply run().
 */
package unnamed;

public abstract class TaskRunnable<T> implements Runnable {}
