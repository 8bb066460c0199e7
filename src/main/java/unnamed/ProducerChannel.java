package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ProducerChannel<E> extends DelegatingChannel<E> implements HeaderView<E> {
    public ProducerChannel(CoroutineContext context, ChannelBuffer<E> delegate) {
        super(context, delegate, true, true);
    }

    @Override // unnamed.DelegatingChannel
    public void onCompletionValue(Unit value) {
        SendChannel.offer$default(getDelegate(), null, 1, null);
    }

    @Override // unnamed.DelegatingChannel
    public boolean isActive() {
        return super.isActive();
    }

    @Override // unnamed.DelegatingChannel
    public void onCompletionFailure(Throwable cause, boolean partialCancellation) {
        if (!getDelegate().offer(cause) && !partialCancellation) {
            ExceptionHandling.handle(getContext(), cause);
        }
    }
}
