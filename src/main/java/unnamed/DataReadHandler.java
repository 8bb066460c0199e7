/*
 * Handles the outcome of a data read. onResult passes the reader's current source, the
 * ReadBundle's prefill options and its payload to logFormatted. logFailure treats a read as
 * successful only with non-null data, no error and a source that is still the reader's current
 * one. On success it posts a DataReadEvent and hands the data to the pipeline listener; otherwise
 * it posts a DataErrorEvent and gives the reader a DataException wrapping the error.
 */
package unnamed;

import core.kit.arch.io.DataException;

public final class DataReadHandler extends FormattingLogger {
    @Override
    public void onResult(Object result) {
        super.onResult(result);
        boolean isBundle = result instanceof ReadBundle;
        Object payload = null;
        ReadBundle bundle;
        if (isBundle) {
            bundle = (ReadBundle) result;
        } else {
            bundle = null;
        }
        ReadOptions options;
        if (bundle != null) {
            options = bundle.getPrefill();
        } else {
            options = null;
        }
        if (options == null) {
            options = null;
        }
        Object source = this.getPipeline().getReader().getSource();
        if (source != null) {
            this.logFormatted(source, options, bundle != null ? bundle.getPayload() : payload);
            return;
        }
        // Reached only when the reader has no source at all.
        Failures.illegalState("Required value was null.");
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public void logFailure(Object source, ReadOptions<Object> options, Object data, Throwable error, Object extra) {
        source.getClass();
        super.logFailure(source, options, data, error, extra);
        // Identity check, so a result for a source the reader has since replaced is handled as a
        // failure.
        if (data != null && error == null && this.getPipeline().getReader().getSource() == source) {
            HandlerEvents.navigate(this, DataReadEvent.class, null, false, 6, null);
            this.getPipeline().getListener().onDataRead(source, data, options, extra);
            return;
        }
        HandlerEvents.navigate(this, DataErrorEvent.class, null, false, 6, null);
        DataException exception = new DataException(0, "Failed to read", error);
        this.getPipeline().getReader().onReadError(exception, extra);
    }
}
