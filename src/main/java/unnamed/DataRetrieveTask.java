/*
 * When a result arrives, this hands it to the machine under a fresh session id. When the recovery
 * callback fires for that same session, it either stores the output and opens the retrieved state,
 * or opens the read handler and reports a retrieve error.
 */
package unnamed;

import core.kit.arch.io.DataException;

public final class DataRetrieveTask extends BaseMachineSession {

    @Override
    public void onResult(Object result) {
        super.onResult(result);

        RetrieveBundle model = (RetrieveBundle) result;
        String token = generateSessionId();
        getMachine2().submit(token, model);
    }

    @Override
    public void onRecover(Object token, ReadBundle toastHelper, Object out,
            Throwable throwable) {

        super.onRecover(token, toastHelper, out, throwable);

        // Callbacks carrying any other token are ignored, and the id is cleared before the outcome
        // is handled.
        if (!isCurrentSession(token)) return;
        clearSessionId();

        // Success needs both a non-null output and no throwable, so a null output with no
        // throwable still takes the error branch.
        if (out != null && throwable == null) {
            getMachine2().getStore().put(out, toastHelper.getPayload());
            Navigation.navigate(this,
                    DataRetrievedState.class, null, false, 6, null);
        } else {
            Navigation.navigate(this,
                    DataReadHandler.class, toastHelper, false, 4, null);

            getMachine2().getErrors().report(new DataException(1,
                    "Err retrieve", throwable), toastHelper.getPayload());
        }
    }

    @Override
    public boolean isRetryable() {
        return true;
    }
}
