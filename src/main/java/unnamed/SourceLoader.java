/*
 * Turns source-open events into host callbacks. Opening navigates to the write-state handler. A
 * report with a result and no error notifies the listener twice, opened then ready, in that order.
 * Any other outcome goes to the error handler as a DataException with code 2 that wraps the error.
 */
package unnamed;

import core.kit.arch.io.DataException;

public final class SourceLoader extends AbstractEventReporter {

    @Override
    public void onOpened(Object id) {
        super.onOpened(id);
        Router.navigateDefault(this, WriteStateHandler.class, id, false, 4, null);
    }

    @Override
    public void reportFailure(Object id, TextExtractor<Object> extractor, Object result, Throwable error, Object content) {
        super.reportFailure(id, extractor, result, error, content);
        // A result together with an error still counts as a failure.
        if (result != null && error == null) {
            getHost().getListener().onSourceOpened(id, result, extractor, content);
            getHost().getListener().onSourceReady(id, result, extractor, content);
            return;
        }

        IGhostfulExecutor target = getHost().getErrorHandler();
        DataException e = new DataException(2, "Failed to open src " + id, error);
        target.onError(e, content);
    }

    @Override
    public void onPrepare(Object id, TextExtractor<?> extractor, Object content) {
        super.onPrepare(id, extractor, content);
        // Skips reporting while a current request is in flight.
        if (isLoading()) return;
        report(id, extractor == null ? null : (TextExtractor<Object>) extractor, content);
    }

    @Override
    public boolean isLoading() {
        return getCurrentRequest() != null;
    }
}
