package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferedChannel;

/**
 * Holds SEGMENT_SIZE slots of a buffered channel.
 */
public final class ChannelSegment<E> extends AbstractRefCountedPointer<ChannelSegment<E>> {
    public final BufferedChannel<E> channel;
    // Two cells per slot: the element at 2 * i and its state at 2 * i + 1.
    public final AtomicReferenceArray states;

    public ChannelSegment(long j, ChannelSegment<E> channelSegment, BufferedChannel<E> bufferedChannel, int i) {
        super(j, channelSegment, i);
        this.channel = bufferedChannel;
        // Each slot takes two cells, so the array has twice SEGMENT_SIZE cells.
        this.states = new AtomicReferenceArray(BufferedChannelSupport.SEGMENT_SIZE * 2);
    }

    public final void setElement(int i, E e) {
        setElementRaw(i, e);
    }

    public final E getElement(int i) {
        return (E) getStates().get(i * 2);
    }

    public final void setElementRaw(int i, Object obj) {
        getStates().set(i * 2, obj);
    }

    public final void clearElement(int i) {
        setElementRaw(i, null);
    }

    public final void setState(int i, Object obj) {
        getStates().set((i * 2) + 1, obj);
    }

    public final Object getState(int i) {
        return getStates().get((i * 2) + 1);
    }

    public final Object getAndSetState(int i, Object obj) {
        return getStates().getAndSet((i * 2) + 1, obj);
    }

    public final boolean compareAndSetState(int i, Object obj, Object obj2) {
        return getStates().compareAndSet((i * 2) + 1, obj, obj2);
    }

    public final void releaseSlot(int i, boolean receiver) {
        if (receiver) {
            // Global cell index = segment id * SEGMENT_SIZE + i; for example, segment 3, slot 5
            // and a size of 32 give 101.
            getChannel().handleCancelledReceive(id * BufferedChannelSupport.SEGMENT_SIZE + i);
        }
        markSlotCleaned();
    }

    @Override
    public int getCleanedState() {
        // The cleaned threshold equals the slot count.
        return BufferedChannelSupport.SEGMENT_SIZE;
    }

    /**
     * Indexes from SEGMENT_SIZE upward mean a sender slot offset by SEGMENT_SIZE, and lower
     * indexes a receiver slot; with a size of 32, index 37 is sender slot 5.
     */
    @Override
    public void deallocate(int i, Throwable th, Context2 context) {
        boolean z = i >= BufferedChannelSupport.SEGMENT_SIZE;
        if (z) {
            i -= BufferedChannelSupport.SEGMENT_SIZE;
        }
        int i2 = i;
        // Read before clearing, so the element can still be handed to onUndeliveredElement.
        final E element = getElement(i2);
        // Loops until the CAS succeeds or the state settles into a final value.
        while (true) {
            Object state = getState(i2);
            // A waiting sender or receiver is replaced by the interrupted marker for its side;
            // only the CAS winner clears and releases the slot.
            if ((state instanceof ItemChangeListener) || (state instanceof SelectWaiter)) {
                if (compareAndSetState(i2, state, z ? BufferedChannelSupport.getInterruptedSend() : BufferedChannelSupport.getInterruptedRcv())) {
                    clearElement(i2);
                    releaseSlot(i2, !z);
                    if (z) {
                        Function1<E, Unit> function1 = getChannel().onUndeliveredElement;
                        if (function1 != null) {
                            UndeliveredElementsKt.callUndeliveredElement(function1, element, context);
                            return;
                        }
                        return;
                    }
                    return;
                }
            } else {
                if (state != BufferedChannelSupport.getInterruptedSend() && state != BufferedChannelSupport.getInterruptedRcv()) {
                    // Transient resuming states are spun on until they change.
                    if (state == BufferedChannelSupport.getResumingByEb() || state == BufferedChannelSupport.getSResumingByRcv()) {
                        continue;
                    } else if (state != BufferedChannelSupport.getDoneRcv() && state != BufferedChannelSupport.BUFFERED && state != BufferedChannelSupport.getChannelClosed()) {
                        ErrorThrower7.failWith("unexpected state: ", state);
                        return;
                    } else {
                        return;
                    }
                }
                // Already interrupted: the element is cleared but the slot is not released again.
                clearElement(i2);
                if (z) {
                    Function1<E, Unit> function12 = getChannel().onUndeliveredElement;
                    if (function12 != null) {
                        UndeliveredElementsKt.callUndeliveredElement(function12, element, context);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    public final BufferedChannel<E> getChannel() {
        BufferedChannel<E> bufferedChannel = this.channel;
        Objects.requireNonNull(bufferedChannel);
        return bufferedChannel;
    }

    public final AtomicReferenceArray getStates() {
        return this.states;
    }

    public final E retrieveElement(int i) {
        // Clearing drops the slot's reference to the element.
        E elementCopy = getElement(i);
        clearElement(i);
        return elementCopy;
    }
}
