/*
 * Shared no-op handle: dispose does nothing, getParent returns no job, and childCancelled always
 * returns false.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class NonDisposableHandle implements DisposableHandle, CancellableParent {
   public static final NonDisposableHandle INSTANCE;

   @Override
   public void dispose() {
   }

   @Override
   public boolean childCancelled(Throwable cause) {
      return false;
   }

   @Override
   public Job getParent() {
      return null;
   }

   @Override
   public String toString() {
      return "NonDisposableHandle";
   }

   static {
      NonDisposableHandle instance = new NonDisposableHandle();
      INSTANCE = instance;
   }
}
