/*
 * Keeps a packed count for a linked node in one int, with pointers in the upper 16 bits and
 * cleaned slots in the lower 16. All changes go through the shared atomic field updater. The node
 * counts as removed once the whole word equals the subclass's getCleanedState() and the node is
 * not the tail.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class AbstractRefCountedPointer<S extends AbstractRefCountedPointer<S>> extends LockFreeNode2<S> implements Removable {
   // Upper 16 bits count pointers, lower 16 bits count cleaned slots.
   private volatile int cleanedAndPointers$volatile;
   public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(AbstractRefCountedPointer.class, "cleanedAndPointers$volatile");
   public final long handle;

   public AbstractRefCountedPointer(long handle, S node, int initialPointers) {
      super(node);
      this.handle = handle;
      // Starts with zero cleaned slots; for example, 2 initial pointers gives 0x20000.
      this.cleanedAndPointers$volatile = initialPointers << 16;
   }

   public static final AtomicIntegerFieldUpdater getStateUpdater() {
      return stateUpdater;
   }

   @Override
   public boolean isRemoved() {
      return getStateUpdater().get(this) == this.getCleanedState() && !this.isTail();
   }

   public final boolean releasePointer() {
      // Subtracting 65536 drops one pointer. For example, state 0x10003 with cleaned state 3
      // becomes 3, so a non-tail node returns true.
      return getStateUpdater().addAndGet(this, -65536) == this.getCleanedState() && !this.isTail();
   }

   public abstract int getCleanedState();

   public abstract void deallocate(int index, Throwable cause, Context2 context);

   public final void retainPointer() {
      // Adds 1 to the cleaned-slot half, not the pointer half. Reaching the cleaned state removes
      // the node at once.
      if (getStateUpdater().incrementAndGet(this) == this.getCleanedState()) {
         this.remove();
      }

   }

   public final boolean tryRetainPointer() {
      AtomicIntegerFieldUpdater updater = getStateUpdater();
      int current;

      do {
         current = updater.get(this);
         // Refuses to add a pointer once the node is removed. A failed compareAndSet rereads the
         // state and tries again.
         if (current == this.getCleanedState() && !this.isTail()) {
            return false;
         }
      } while (!updater.compareAndSet(this, current, 65536 + current));

      return true;
   }
}
