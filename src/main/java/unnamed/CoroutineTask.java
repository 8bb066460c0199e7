/*
 * Wraps a suspend block as a coroutine that is created but not run in the constructor, with this
 * task as both its receiver scope and its completion; onStart then hands it to
 * ContinuationHelper.completeWith.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineTask extends CoroutineBase {
   public final ResumeHandle<Unit> deferred;

   public CoroutineTask(Context2 context, SuspendBlock<? super CoroutineScope, ? super ResumeHandle<? super Unit>, ? extends Object> block) {
      super(context, false);
      // createCoroutineUnintercepted only builds the coroutine, so nothing in block runs until
      // onStart.
      this.deferred = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
   }

   /**
    * The coroutine built from block is completed with this task once started.
    */
   @Override
   public void onStart() {
      ContinuationHelper.completeWith(this.deferred, this);
   }
}
