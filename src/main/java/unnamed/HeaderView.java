package unnamed;

public interface HeaderView<E> extends kotlinx.coroutines.CoroutineScope, kotlinx.coroutines.channels.SendChannel<E> {
    /**
     * Returns a SendChannel carrying the same element type E.
     */
    kotlinx.coroutines.channels.SendChannel<E> getChannel();
}
