/*
 * Subtype of Executor that adds no methods of its own.
 */
package unnamed;

public interface TaskExecutor extends java.util.concurrent.Executor {
}
