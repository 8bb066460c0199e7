/*
 * Stores one segment of a BufferedChannel as an atomic array that holds an element cell and a
 * state cell for each slot. Accessors turn a slot index into the matching cell. deallocate handles
 * a slot whose waiter is cancelled. It swaps a waiting state for an interrupted marker, clears the
 * element and, for senders, hands the element to the channel's onUndeliveredElement callback.
 * Receiver slots also report their global cell index to the channel, and releaseSlot marks the
 * slot cleaned through the ref-counted base class.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferedChannel;

public final class ChannelSegment<E> extends AbstractRefCountedPointer<ChannelSegment<E>> {
    public final BufferedChannel<E> channel;
    // Two cells per slot: the element at 2 * i and its state at 2 * i + 1.
    public final AtomicReferenceArray states;

    public ChannelSegment(long id, ChannelSegment<E> prev, BufferedChannel<E> channel, int pointers) {
        super(id, prev, pointers);
        this.channel = channel;
        // The array needs SEGMENT_SIZE * 2 cells so that every slot index from 0 to SEGMENT_SIZE -
        // 1 has both of its cells.
        this.states = new AtomicReferenceArray(BufferedChannelSupport.SEGMENT_SIZE * 2);
    }

    public final void setElement(int index, E e) {
        setElementRaw(index, e);
    }

    public final E getElement(int index) {
        return (E) getStates().get(index * 2);
    }

    public final void setElementRaw(int index, Object value) {
        getStates().set(index * 2, value);
    }

    public final void clearElement(int index) {
        setElementRaw(index, null);
    }

    public final void setState(int index, Object value) {
        getStates().set((index * 2) + 1, value);
    }

    public final Object getState(int index) {
        return getStates().get((index * 2) + 1);
    }

    public final Object getAndSetState(int index, Object value) {
        return getStates().getAndSet((index * 2) + 1, value);
    }

    public final boolean compareAndSetState(int index, Object value, Object update) {
        return getStates().compareAndSet((index * 2) + 1, value, update);
    }

    /**
     * Only receiver slots notify the channel. markSlotCleaned runs for both kinds of slot.
     */
    public final void releaseSlot(int index, boolean receiver) {
        if (receiver) {
            // Global cell index = segment id * SEGMENT_SIZE + index; for example, segment 3, slot 5
            // and a size of 32 give 101.
            getChannel().handleCancelledReceive(id * BufferedChannelSupport.SEGMENT_SIZE + index);
        }
        markSlotCleaned();
    }

    @Override
    public int getCleanedState() {
        // Reports SEGMENT_SIZE, the number of slots in one segment, to the base class.
        return BufferedChannelSupport.SEGMENT_SIZE;
    }

    @Override
    public void deallocate(int index, Throwable cause, Context2 context) {
        // Indexes at or above SEGMENT_SIZE encode sender slots. With a size of 32, index 37 means
        // the sender in slot 5, and index 5 means the receiver in slot 5.
        boolean isSender = index >= BufferedChannelSupport.SEGMENT_SIZE;
        if (isSender) {
            index -= BufferedChannelSupport.SEGMENT_SIZE;
        }
        int slot = index;
        // The element is read before any state change so the undelivered-element callback still
        // gets it after clearElement runs.
        final E element = getElement(slot);
        // The loop repeats when the CAS loses a race or while another party is resuming the slot,
        // and each pass rereads the state.
        while (true) {
            Object state = getState(slot);
            if ((state instanceof ItemChangeListener) || (state instanceof SelectWaiter)) {
                // Only the thread that swaps the waiter for the interrupted marker clears and
                // releases the slot. A failed CAS loops to check the new state.
                if (compareAndSetState(slot, state, isSender ? BufferedChannelSupport.getInterruptedSend() : BufferedChannelSupport.getInterruptedRcv())) {
                    clearElement(slot);
                    releaseSlot(slot, !isSender);
                    if (isSender) {
                        Function1<E, Unit> onUndelivered = getChannel().onUndeliveredElement;
                        if (onUndelivered != null) {
                            UndeliveredElementsKt.callUndeliveredElement(onUndelivered, element, context);
                            return;
                        }
                        return;
                    }
                    return;
                }
            } else {
                // A slot that is already interrupted skips the swap and the release, but its
                // element is still cleared and delivered to the callback.
                if (state != BufferedChannelSupport.getInterruptedSend() && state != BufferedChannelSupport.getInterruptedRcv()) {
                    // Resuming states are transient, so the loop spins until they settle.
                    if (state == BufferedChannelSupport.getResumingByEb() || state == BufferedChannelSupport.getSResumingByRcv()) {
                        continue;
                    } else if (state != BufferedChannelSupport.getDoneRcv() && state != BufferedChannelSupport.BUFFERED && state != BufferedChannelSupport.getChannelClosed()) {
                        ErrorThrower7.failWith("unexpected state: ", state);
                        return;
                    } else {
                        return;
                    }
                }
                clearElement(slot);
                if (isSender) {
                    Function1<E, Unit> onUndelivered = getChannel().onUndeliveredElement;
                    if (onUndelivered != null) {
                        UndeliveredElementsKt.callUndeliveredElement(onUndelivered, element, context);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Throws NullPointerException when the channel field is null.
     */
    public final BufferedChannel<E> getChannel() {
        BufferedChannel<E> bufferedChannel = this.channel;
        Objects.requireNonNull(bufferedChannel);
        return bufferedChannel;
    }

    public final AtomicReferenceArray getStates() {
        return this.states;
    }

    /**
     * Returns the element and empties its cell, so the segment stops holding the reference.
     */
    public final E retrieveElement(int index) {
        E elementCopy = getElement(index);
        clearElement(index);
        return elementCopy;
    }
}
