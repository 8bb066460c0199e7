/*
 * Drives one write session. onResult starts a batch from the adapter's source, content and batch
 * size under a freshly generated session id. onTransition handles only the current session: it
 * clears the id, shows ResultScreen, and reports either success with the result or failure as a
 * DataException with code 3 that carries extra.
 */
package unnamed;

import core.kit.arch.io.DataException;

public final class DataWriteFailureHandler extends BaseMachineSession {
    @Override
    public void onTransition(int id, Object task, Object fromState, Transition<Object> transition, Object extra, Throwable error, Object result) {
        task.getClass();
        fromState.getClass();
        super.onTransition(id, task, fromState, transition, extra, error, result);
        // Transitions for other tasks are ignored.
        if (isCurrentSession(task)) {
            clearSessionId();
            if (error == null) {
                // The success and failure paths both navigate to ResultScreen before reporting.
                Router.navigate$default(this, ResultScreen.class, null, false, 6, null);
                getMachine2().getTypedAdapter().onSuccess(fromState, id, result);
                return;
            }
            Router.navigate$default(this, ResultScreen.class, null, false, 6, null);
            DataException dataException = new DataException(3, "Failed to write", error);
            dataException.setData(extra);
            getMachine2().getAdapter().onFailure(dataException, result);
        }
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        Object source = getMachine2().getAdapter().getSource();
        // A null source stops the batch from starting and fails instead.
        if (source != null) {
            Object content = getMachine2().getAdapter().getContent();
            int batchSize = getMachine2().getAdapter().getBatchSize();
            String sessionId = generateSessionId();
            getMachine2().getTypedAdapter().onStart(source, result);
            Pipeline2<?, ?> machine2 = getMachine2();
            content.getClass();
            machine2.startBatch(batchSize, sessionId, source, null, content, result);
            return;
        }
        Errors3.fail("Required value was null.");
    }

    @Override
    public boolean isRetryable() {
        // Always reports that the session may be retried.
        return true;
    }
}
