/*
 * A Runnable carrying a progress callback and the value captured at creation, so the main-thread
 * call gets the progress from the notifyProgress call that created it, even if later updates
 * follow.
 */
package core.writer.widget.web;

import unnamed.UnaryFunction;
import kotlin.Unit;

public final class ProgressNotifier implements Runnable {
   public final UnaryFunction<? super Integer, Unit> callback;
   public final int progress;

   public ProgressNotifier(UnaryFunction<? super Integer, Unit> callback, int progress) {
      this.callback = callback;
      this.progress = progress;
   }

   @Override
   public final void run() {
      this.callback.invoke(this.progress);
   }
}
