/*
 * A job node that, when cancelled, ignores the given cause and resumes the wrapped continuation
 * with the result toCancelResult derives from the parent. isActive always returns true.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class TaskFailureHandler extends AbstractJob {

    public final CancellableContinuationImpl<?> task;

    public TaskFailureHandler(CancellableContinuationImpl<?> task) {
        this.task = task;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void cancelWith(Throwable cause) {
        Object cont = task.toCancelResult(getParent2());
        task.resumeWith(cont);
    }

}
