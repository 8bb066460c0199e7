/*
 * Relays item-change callbacks unchanged, passing each item and index straight to the wrapped
 * continuation's notifyItemChanged.
 */
package unnamed;

/**
 * Forwards item change callbacks to the wrapped continuation.
 */
public final class ForwardingSink<E> implements ItemChangeListener {

    public final SafeContinuation<ChannelResult<? extends E>> observer;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ForwardingSink(SafeContinuation<? super ChannelResult<? extends E>> observer) {
        // Casting through the raw type is needed, since a super-bounded parameter isn't assignable
        // to the field's type.
        this.observer = (SafeContinuation<ChannelResult<? extends E>>) (SafeContinuation) observer;
    }

    @Override
    public void onItemChanged(AbstractRefCountedPointer<?> item, int index) {
        observer.notifyItemChanged(item, index);
    }
}
