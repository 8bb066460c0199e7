/*
 * Receives a TaskResult through its single callback method, onTaskResult.
 */
package unnamed;

public interface TaskCallback {
    void onTaskResult(TaskResult result);
}
