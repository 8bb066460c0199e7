/*
 * Coroutine that forwards to a delegate channel and closes it when the coroutine ends: with no
 * cause on normal completion, or with the cause on failure.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.channels.Channel;
import kotlin.coroutines.CoroutineContext;

public final class ProducerChannel<E> extends DelegatingChannel<E> implements HeaderView<E> {
    public ProducerChannel(CoroutineContext context, Channel<E> delegate) {
        super(context, delegate, true, true);
    }

    @Override // unnamed.DelegatingChannel
    public void onCompletionValue(Unit value) {
        getDelegate().close(null);
    }

    @Override // unnamed.DelegatingChannel
    public boolean isActive() {
        return super.isActive();
    }

    @Override // unnamed.DelegatingChannel
    public void onCompletionFailure(Throwable cause, boolean partialCancellation) {
        // close returns false when the delegate was already closed; the failure then goes to the
        // context's exception handling unless it is a partial cancellation.
        if (!getDelegate().close(cause) && !partialCancellation) {
            ExceptionHandling.handle(getContext(), cause);
        }
    }
}
