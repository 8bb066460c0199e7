package unnamed;

import java.util.concurrent.CancellationException;

public interface ElementChannel<E> {
    Object receive(Awaiter<? super E> continuation);

    Object receiveCatching(Awaiter<? super ReceiveResult<? extends E>> continuation);

    void cancel(CancellationException cause);

    Object hasNext();

    ElementIterator<E> iterator();
}
