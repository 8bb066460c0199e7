/*
 * Receiving side of a coroutine channel: suspending receive and receiveCatching calls that take a
 * continuation, along with cancel and iteration.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.ChannelIterator;

public interface ElementChannel<E> {
    Object receive(Awaiter<? super E> continuation);

    Object receiveCatching(Awaiter<? super ChannelResult<? extends E>> continuation);

    void cancel(CancellationException cause);

    Object hasNext();

    ChannelIterator<E> iterator();
}
