/*
 * Static forwarders that close a receive channel with a cause and send a value into a sink,
 * delegating both to helper classes.
 */
package unnamed;

public final class ChannelUtilsKt {
    public static final void closeWithCause(ReceiveChannel<?> receiver, Throwable th) {
        CloseUtils.closeChannel(receiver, th);
    }

    public static final <E> Object offerValue(ErrorSink<? super E> receiver, E value) {
        return ChannelSendUtils.trySendBlocking(receiver, value);
    }
}
