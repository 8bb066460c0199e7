/*
 * A segment of semaphore slots holding its own id, a link to the previous segment, and an atomic
 * slot array sized by SemaphoreConstants. deallocate marks a slot with the taken marker and only
 * then calls retainPointer on the segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final 
class SemaphoreSegment 
extends AbstractRefCountedPointer<SemaphoreSegment>
{
    public final AtomicReferenceArray slots = new AtomicReferenceArray<>(SemaphoreConstants.getSegmentSize());

    public SemaphoreSegment(long handle,
    SemaphoreSegment prev,
    int numberOfSlots)
    {
        super(handle, prev, numberOfSlots);
    }

    public final AtomicReferenceArray getSlots()
    {
        return slots;
    }

    @Override
    public int getCleanedState()
    {
        // The cleaned state equals the segment size, the same count used to size the slot array.
        return SemaphoreConstants.getSegmentSize();
    }

    @Override
    public void deallocate(int index, Throwable cause, Context2 context)
    {
        Tag2 marker = SemaphoreConstants.getTakenMarker();
        this.getSlots().set(index, marker);
        this.retainPointer();
    }

    @Override
    public String toString()
    {
        return "SemaphoreSegment[id=" + handle + ", hashCode=" + this.hashCode() + "]";
    }
}
