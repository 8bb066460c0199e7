/*
 * Static shortcuts that pass a channel and a failure, or a channel and an element, unchanged to
 * ContinuationUtils and ChannelSendHelper.
 */
package unnamed;

public final class ContinuationsKt {

    public static final void resumeWithException(ReceiveChannel<?> channel2, Throwable th) {
        ContinuationUtils.resumeWithException(channel2, th);
    }

    public static final <E> Object tryResume(SendChannel<? super E> sendChannel, E e) {
        return ChannelSendHelper.trySendBlocking(sendChannel, e);
    }
}
