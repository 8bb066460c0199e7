/*
 * Runs a consumer on an event and logs any Throwable it throws, under the caller's tag, instead of
 * letting it propagate.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class ConsumerRunner {
    public static final void acceptSafely(final Consumer<HandlerEvent> consumer, final HandlerEvent element, final String tag) {
        try {
            consumer.accept(element);
        }
        catch (final Throwable t) {
            Logger4.getInstance().error(tag, "Exception handler threw an exception", t);
        }
    }
}
