/*
 * Handles a read result. onResult takes the prefill and payload from a ReadBundle event and
 * reports them against the provider's source. reportFailure either routes to SourceLoader and the
 * success callback, or to StateRestorer and a DataException error.
 */
package unnamed;

import core.kit.arch.io.DataException;

public final class ReadFailureHandler extends AbstractEventReporter {

    @Override
    public void onResult(Object event) {
        super.onResult(event);
        // A null or non-ReadBundle event leaves prefill and payload null, but reporting still goes
        // ahead.
        ReadBundle bundle = event instanceof ReadBundle ? (ReadBundle) event : null;
        TextExtractor<Object> prefill = bundle != null ? bundle.getPrefill() : null;
        Object payload = bundle != null ? bundle.getPayload() : null;
        TextExtractor<Object> defaultFill = prefill != null ? prefill : null;
        Object source = getRequest().getProvider().getSource();
        if (source != null) {
            report(source, defaultFill, payload);
        } else {
            StateErrors.fail("Required value was null.");
        }
    }

    @Override
    public boolean shouldReport() {
        return true;
    }

    @Override
    public void reportFailure(Object type, TextExtractor<Object> result, Object payload, Throwable throwable, Object state) {
        type.getClass();
        super.reportFailure(type, result, payload, throwable, state);
        // Success needs a payload, no throwable, and a type that is the same object as the current
        // source; otherwise control falls through to the error path.
        if (payload != null && throwable == null && getRequest().getProvider().getSource() == type) {
            Router.navigateDefault(this, SourceLoader.class, null, false, 6, null);
            getRequest().getCallback().onSuccess(type, payload, result, state);
            return;
        }
        Router.navigateDefault(this, StateRestorer.class, null, false, 6, null);
        getRequest().getProvider().reportError(new DataException(0, "Failed to read", throwable), state);
    }
}
