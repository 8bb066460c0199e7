/*
 * Handles write results for a task chain. It always reports ready and forwards each result to the
 * chain's transformer and indexed subscription. On completion it either emits the event or reports
 * a write failure. onResult runs the parent handling first and needs a non-null transformer
 * source, while logAtLevel acts only when the module is loggable.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.kit.arch.io.DataException;

public final class WriteStateHandler extends EventSink {

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onResult(@NonNull Object event) {
        super.onResult(event);

        Object source = this.getTaskChain().getTransformer().getSource();
        if (source != null) {
            Object content = this.getTaskChain().getTransformer().getContent();
            int priority = this.getTaskChain().getTransformer().getPriority();
            String tag = currentName();
            // prepare runs before subscribeIndexed, which receives the current name as its tag.
            this.getTaskChain().getTransformerAsAny()
                    .prepare(source, event);
            // getClass() here only forces a NullPointerException when content is null, before
            // subscribing.
            content.getClass();
            this.getTaskChain().subscribeIndexed(priority, tag, source, null, content, event);
        }
        else {
            StateErrors.fail("Required value was null.");
        }
    }

    @Override
    public void logAtLevel(int repository, @NonNull Object module, @NonNull Object event, @NonNull TextExtractor<Object> text, Object operation, @Nullable Throwable error, @NonNull Object connection) {
        // Both getClass() calls throw NullPointerException early if module or event is null.
        module.getClass();
        event.getClass();
        super.logAtLevel(repository, module, event, text, operation, error, connection);

        if (this.isLoggable(module)) {
            this.beginOperation();

            if (error == null) {
                Router.navigateDefault(this, SourceLoader.class , null, false, 6, null);
                this.getTaskChain().getTransformerAsAny().emit(event, repository, connection);
            }
            else {
                Router.navigateDefault(this, SourceLoader.class , null, false, 6, null);
                // Wraps the error with the operation as payload and hands it to the transformer's
                // error handler instead of emitting the event.
                DataException exception = new DataException(3, "Failed to write", error);
                exception.setPayload(operation);
                this.getTaskChain().getTransformer().handleError(exception, connection);
            }
        }
    }
}
