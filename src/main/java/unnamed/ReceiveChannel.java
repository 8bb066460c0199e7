/*
 * Receiving side of a channel. receive and receiveCatching suspend through a Continuation, and
 * receiveCatching wraps the outcome in a ChannelResult. tryReceive answers without suspending.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public interface ReceiveChannel<E> {

    void cancel(CancellationException cancellationException);



    SuspendIterator<E> iterator();


    Object receive(
            Continuation<? super E> continuation);

    Object receiveCatching(
            Continuation<? super ChannelResult<? extends E>> continuation);


    Object tryReceive();
}
